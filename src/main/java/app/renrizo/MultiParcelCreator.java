/*
 * Rebuilds objects of thirty types from a Parcel, with one creator instance per type, picked by an
 * integer kind fixed at construction. createFromParcel and newArray switch on the same numbers, 0
 * through 28, plus a default branch that takes every other value, so the object built and the
 * array type always agree for a given kind. Kinds 0–17 either hand the parcel to a constructor or
 * read values positionally, in exactly the order their writer wrote them. Kinds 18 onward walk a
 * bounded run of tagged fields through ParcelReader, filling the ids they know and skipping the
 * rest.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.AudioInputConfig;
import ai.braw.common.utils.permission.PermissionInfo;
import ai.braw.common.widget.DialogInfo;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.versionedparcelable.ParcelImpl;

import animation.AnimationSavedState;

import app.livekit.NullChecks;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;

import credentials.KeyCredential;

import flexlayout.FlexLayoutParams;
import flexlayout.FlexManagerLayoutParams;
import flexlayout.FlexManagerSavedState;

import identity.IdTokenOptions;
import identity.PasskeyJsonOptions;
import identity.PasskeyOptions;
import identity.PasswordOptions;
import identity.SignInRequest;
import identity.SignInResult;
import identity.UserCredential;

import parcels.ParcelReader;

import savedstate.BooleanSavedState;

import signin.OptionsExtension;

import viewstate.FlagSavedState;
import viewstate.IntState;

import widgetstate.IntSavedState;

import java.util.ArrayList;

/**
 * One creator for many parcelable types; {@link #kind} selects the type.
 */
public final class MultiParcelCreator implements Parcelable.Creator {

    /**
     * Selects which type createFromParcel builds and newArray allocates; any value outside 0–28,
     * negative ones included, falls to the SignInAccount branch in both methods.
     */
    public final int kind;

    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel inParcel) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                NullChecks.checkParameterNotNull(inParcel, "parcel");
                // Two ints are passed to the constructor in the order read, so a writer that
                // swapped them would silently swap the fields.
                int firstType = inParcel.readInt();
                int secondType = inParcel.readInt();
                return new AudioInputConfig(firstType, secondType);
            }
            case 1: {
                NullChecks.checkParameterNotNull(inParcel, "parcel");
                // Mirrors AudioOutputConfig.writeToParcel: local type first, remote second, so a
                // parcel holding 2 then 5 yields local 2 and remote 5.
                int localOutputType = inParcel.readInt();
                int remoteOutputType = inParcel.readInt();
                return new AudioOutputConfig(localOutputType, remoteOutputType);
            }
            case 2: {
                NullChecks.checkParameterNotNull(inParcel, "parcel");
                // The string array comes first, then an int presence marker. Zero leaves
                // dialogInfo null; any non-zero value means the DialogInfo values follow inline
                // with no length prefix, read by the DialogInfo creator from the current position.
                String[] permissions = inParcel.createStringArray();
                DialogInfo dialogInfo = null;
                if (inParcel.readInt() != 0) {
                    dialogInfo = (DialogInfo) DialogInfo.CREATOR.createFromParcel(inParcel);
                }
                return new PermissionInfo(permissions, dialogInfo);
            }
            case 3: {
                NullChecks.checkParameterNotNull(inParcel, "parcel");
                String firstString = inParcel.readString();
                // A nullable int is a presence int followed, only when that is non-zero, by the
                // value: marker 0 consumes one int and gives null, while marker 1 then 7 gives 7.
                Integer firstNullableInt = inParcel.readInt() == 0 ? null : Integer.valueOf(inParcel.readInt());
                // The CharSequence is read through the TextUtils creator and sits between the
                // nullable int and the first flag, so its position in the writer must match.
                CharSequence charSequence = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(inParcel);
                boolean firstFlag = inParcel.readInt() != 0;
                String secondString = inParcel.readString();
                String thirdString = inParcel.readString();
                String fourthString = inParcel.readString();
                String fifthString = inParcel.readString();
                String sixthString = inParcel.readString();
                String seventhString = inParcel.readString();
                String eighthString = inParcel.readString();
                String ninthString = inParcel.readString();
                String tenthString = inParcel.readString();
                // A nullable Boolean uses the same presence scheme: 0 alone gives null, 1 then 0
                // gives false, and 1 then any non-zero int gives true.
                Boolean nullableBoolean = inParcel.readInt() == 0 ? null : Boolean.valueOf(inParcel.readInt() != 0);
                Integer secondNullableInt = null;
                if (inParcel.readInt() != 0) {
                    secondNullableInt = inParcel.readInt();
                }
                // Three trailing flags, each a full int where any non-zero value is true; all
                // eighteen values then go to the constructor in read order.
                boolean secondFlag = inParcel.readInt() != 0;
                boolean thirdFlag = inParcel.readInt() != 0;
                boolean fourthFlag = false;
                if (inParcel.readInt() != 0) {
                    fourthFlag = true;
                }
                return new DialogInfo(firstString, firstNullableInt, charSequence, firstFlag, secondString, thirdString, fourthString, fifthString, sixthString, seventhString, eighthString, ninthString, tenthString, nullableBoolean, secondNullableInt, secondFlag, thirdFlag, fourthFlag);
            }
            case 4:
                // The whole parcel goes to the ActivityResult constructor, which does its own
                // reading.
                return new ActivityResult(inParcel);
            case 5: {
                NullChecks.checkParameterNotNull(inParcel, "inParcel");
                // The IntentSender is required and passed through NullChecks.checkNotNull, while
                // the following Intent may be null. Java evaluates constructor arguments left to
                // right, which is what keeps the Intent read before the two trailing ints.
                Object readParcelable = inParcel.readParcelable(IntentSender.class.getClassLoader());
                NullChecks.checkNotNull(readParcelable);
                IntentSender intentSender = (IntentSender) readParcelable;
                return new IntentSenderRequest(intentSender, (Intent) inParcel.readParcelable(Intent.class.getClassLoader()), inParcel.readInt(), inParcel.readInt());
            }
            case 6: {
                // Built with the no-argument constructor and then filled from exactly one int, so
                // the writer must put only that int.
                IntState intState = new IntState();
                intState.value = inParcel.readInt();
                return intState;
            }
            case 7: {
                // The flag is read only after the constructor has been given the parcel, so it is
                // whichever byte follows that constructor's reads; any non-zero byte means true.
                FlagSavedState flagState = new FlagSavedState(inParcel);
                flagState.flag = inParcel.readByte() != 0;
                return flagState;
            }
            case 8: {
                // Same pattern as kind 7, with an int value in place of the flag byte.
                IntSavedState intSavedState = new IntSavedState(inParcel);
                intSavedState.value = inParcel.readInt();
                return intSavedState;
            }
            case 9: {
                LinearLayoutManager.SavedState linearState = new LinearLayoutManager.SavedState();
                linearState.mAnchorPosition = inParcel.readInt();
                linearState.mAnchorOffset = inParcel.readInt();
                // Booleans here are ints compared with 1, so only 1 is true; 0, 2 or -1 all read
                // as false.
                linearState.mAnchorLayoutFromEnd = inParcel.readInt() == 1;
                return linearState;
            }
            case 10: {
                StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem fullSpanItem = new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem();
                fullSpanItem.mPosition = inParcel.readInt();
                fullSpanItem.mGapDir = inParcel.readInt();
                fullSpanItem.mHasUnwantedGapAfter = inParcel.readInt() == 1;
                // A count of zero or less reads no array and leaves mGapPerSpan as the constructor
                // left it. A positive count such as 3 reads exactly three ints into a new array.
                int gapCount = inParcel.readInt();
                if (gapCount > 0) {
                    int[] gapPerSpan = new int[gapCount];
                    inParcel.readIntArray(gapPerSpan);
                    fullSpanItem.mGapPerSpan = gapPerSpan;
                }
                return fullSpanItem;
            }
            case 11: {
                StaggeredGridLayoutManager.SavedState staggeredState = new StaggeredGridLayoutManager.SavedState();
                staggeredState.mAnchorPosition = inParcel.readInt();
                staggeredState.mVisibleAnchorPosition = inParcel.readInt();
                // Each size is stored as read even when it is zero, but an array is only allocated
                // and read for a positive size. For example, sizes 2 and 0 read two offset ints,
                // skip the lookup array and go straight to the three flags.
                int spanOffsetsSize = inParcel.readInt();
                staggeredState.mSpanOffsetsSize = spanOffsetsSize;
                if (spanOffsetsSize > 0) {
                    int[] spanOffsets = new int[spanOffsetsSize];
                    inParcel.readIntArray(spanOffsets);
                    staggeredState.mSpanOffsets = spanOffsets;
                }
                int spanLookupSize = inParcel.readInt();
                staggeredState.mSpanLookupSize = spanLookupSize;
                if (spanLookupSize > 0) {
                    int[] spanLookup = new int[spanLookupSize];
                    inParcel.readIntArray(spanLookup);
                    staggeredState.mSpanLookup = spanLookup;
                }
                staggeredState.mReverseLayout = inParcel.readInt() == 1;
                staggeredState.mAnchorLayoutFromEnd = inParcel.readInt() == 1;
                staggeredState.mLastLayoutRTL = inParcel.readInt() == 1;
                // The full-span items come last as a generic list, loaded with the FullSpanItem
                // class loader so its Parcelable entries can be resolved.
                staggeredState.mFullSpanItems = inParcel.readArrayList(StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem.class.getClassLoader());
                return staggeredState;
            }
            case 12:
                // Kinds 12 and 13 hand the whole parcel to their constructors.
                return new BooleanSavedState(inParcel);
            case 13:
                return new ParcelImpl(inParcel);
            case 14: {
                AnimationSavedState animationState = new AnimationSavedState(inParcel);
                // After the constructor's reads, six values follow in a fixed order: name string,
                // progress float, animating int (only 1 is true), asset folder string, then repeat
                // mode and repeat count ints.
                animationState.animationName = inParcel.readString();
                animationState.progress = inParcel.readFloat();
                animationState.isAnimating = inParcel.readInt() == 1;
                animationState.imageAssetsFolder = inParcel.readString();
                animationState.repeatMode = inParcel.readInt();
                animationState.repeatCount = inParcel.readInt();
                return animationState;
            }
            case 15: {
                FlexLayoutParams flexParams = new FlexLayoutParams(0, 0);
                flexParams.order = 1;
                flexParams.flexGrow = 0.0f;
                flexParams.flexShrink = 1.0f;
                flexParams.alignSelf = -1;
                flexParams.flexBasisPercent = -1.0f;
                flexParams.minWidth = -1;
                flexParams.minHeight = -1;
                flexParams.maxWidth = 16777215;
                flexParams.maxHeight = 16777215;
                // Read order is order, grow, shrink, alignSelf, basis percent, min width, min
                // height, max width, max height, a wrap byte, the margins as bottom, left, right,
                // top, then height and width.
                flexParams.order = inParcel.readInt();
                flexParams.flexGrow = inParcel.readFloat();
                flexParams.flexShrink = inParcel.readFloat();
                flexParams.alignSelf = inParcel.readInt();
                flexParams.flexBasisPercent = inParcel.readFloat();
                flexParams.minWidth = inParcel.readInt();
                flexParams.minHeight = inParcel.readInt();
                flexParams.maxWidth = inParcel.readInt();
                flexParams.maxHeight = inParcel.readInt();
                // wrapBefore is a single byte, not an int, and any non-zero byte is true; if the
                // writer used a different width, every later field would shift.
                flexParams.wrapBefore = inParcel.readByte() != 0;
                flexParams.bottomMargin = inParcel.readInt();
                flexParams.leftMargin = inParcel.readInt();
                flexParams.rightMargin = inParcel.readInt();
                flexParams.topMargin = inParcel.readInt();
                flexParams.height = inParcel.readInt();
                flexParams.width = inParcel.readInt();
                return flexParams;
            }
            case 16: {
                FlexManagerLayoutParams managerParams = new FlexManagerLayoutParams(-2, -2);
                managerParams.flexGrow = 0.0f;
                managerParams.flexShrink = 1.0f;
                managerParams.alignSelf = -1;
                managerParams.flexBasisPercent = -1.0f;
                managerParams.maxWidth = 16777215;
                managerParams.maxHeight = 16777215;
                // Same layout as kind 15, except that no order value is read and the stream starts
                // at flexGrow, so a kind 15 parcel read here would misplace every field.
                managerParams.flexGrow = inParcel.readFloat();
                managerParams.flexShrink = inParcel.readFloat();
                managerParams.alignSelf = inParcel.readInt();
                managerParams.flexBasisPercent = inParcel.readFloat();
                managerParams.minWidth = inParcel.readInt();
                managerParams.minHeight = inParcel.readInt();
                managerParams.maxWidth = inParcel.readInt();
                managerParams.maxHeight = inParcel.readInt();
                managerParams.wrapBefore = inParcel.readByte() != 0;
                managerParams.bottomMargin = inParcel.readInt();
                managerParams.leftMargin = inParcel.readInt();
                managerParams.rightMargin = inParcel.readInt();
                managerParams.topMargin = inParcel.readInt();
                managerParams.height = inParcel.readInt();
                managerParams.width = inParcel.readInt();
                return managerParams;
            }
            case 17: {
                FlexManagerSavedState managerState = new FlexManagerSavedState();
                // Two ints: anchor position, then anchor offset.
                managerState.anchorPosition = inParcel.readInt();
                managerState.anchorOffset = inParcel.readInt();
                return managerState;
            }
            case 18: {
                // readHeader returns the bound that the loop compares with dataPosition; each pass
                // consumes one field header plus its value. Any field that never appears keeps its
                // initial null, false or 0.
                int end = ParcelReader.readHeader(inParcel);
                PasswordOptions passwordOptions = null;
                IdTokenOptions idTokenOptions = null;
                String sessionId = null;
                PasskeyOptions passkeyOptions = null;
                PasskeyJsonOptions passkeyJsonOptions = null;
                boolean autoSelectEnabled = false;
                int theme = 0;
                boolean preferImmediatelyAvailable = false;
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    // Casting the header to char keeps its low 16 bits as the field id, so a
                    // header of 0x00050003 selects id 3; the full header still goes to each
                    // reader. The literal '\b' is id 8.
                    switch ((char) header) {
                        case 1:
                            passwordOptions = (PasswordOptions) ParcelReader.readParcelable(inParcel, header, PasswordOptions.CREATOR);
                            break;
                        case 2:
                            idTokenOptions = (IdTokenOptions) ParcelReader.readParcelable(inParcel, header, IdTokenOptions.CREATOR);
                            break;
                        case 3:
                            sessionId = ParcelReader.readString(inParcel, header);
                            break;
                        case 4:
                            autoSelectEnabled = ParcelReader.readBoolean(inParcel, header);
                            break;
                        case 5:
                            theme = ParcelReader.readInt(inParcel, header);
                            break;
                        case 6:
                            passkeyOptions = (PasskeyOptions) ParcelReader.readParcelable(inParcel, header, PasskeyOptions.CREATOR);
                            break;
                        case 7:
                            passkeyJsonOptions = (PasskeyJsonOptions) ParcelReader.readParcelable(inParcel, header, PasskeyJsonOptions.CREATOR);
                            break;
                        case '\b':
                            preferImmediatelyAvailable = ParcelReader.readBoolean(inParcel, header);
                            break;
                        default:
                            // Unknown ids are skipped rather than rejected, so fields this code
                            // does not know do not stop the read.
                            ParcelReader.skipField(inParcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                return new SignInRequest(passwordOptions, idTokenOptions, sessionId, autoSelectEnabled, theme, passkeyOptions, passkeyJsonOptions, preferImmediatelyAvailable);
            }
            case 19: {
                int end = ParcelReader.readHeader(inParcel);
                PendingIntent pendingIntent = null;
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    // Only id 1, the PendingIntent, is read and every other id is skipped, so a
                    // parcel with no id 1 gives a result built with null.
                    if (((char) header) != 1) {
                        ParcelReader.skipField(inParcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(inParcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                return new SignInResult(pendingIntent);
            }
            case 20: {
                ArrayList scopes = null;
                String serverClientId = null;
                String nonce = null;
                String linkedServiceId = null;
                boolean supported = false;
                boolean filterByAuthorizedAccounts = false;
                boolean requestVerifiedPhoneNumber = false;
                int end = ParcelReader.readHeader(inParcel);
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    // Ids 1 to 7 map onto the constructor arguments in id order; id 6 is a string
                    // list, and the three booleans are ids 1, 4 and 7.
                    switch ((char) header) {
                        case 1:
                            supported = ParcelReader.readBoolean(inParcel, header);
                            break;
                        case 2:
                            serverClientId = ParcelReader.readString(inParcel, header);
                            break;
                        case 3:
                            nonce = ParcelReader.readString(inParcel, header);
                            break;
                        case 4:
                            filterByAuthorizedAccounts = ParcelReader.readBoolean(inParcel, header);
                            break;
                        case 5:
                            linkedServiceId = ParcelReader.readString(inParcel, header);
                            break;
                        case 6:
                            scopes = ParcelReader.readStringList(inParcel, header);
                            break;
                        case 7:
                            requestVerifiedPhoneNumber = ParcelReader.readBoolean(inParcel, header);
                            break;
                        default:
                            ParcelReader.skipField(inParcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                return new IdTokenOptions(supported, serverClientId, nonce, filterByAuthorizedAccounts, linkedServiceId, scopes, requestVerifiedPhoneNumber);
            }
            case 21: {
                String requestJson = null;
                boolean supported = false;
                int end = ParcelReader.readHeader(inParcel);
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    // Id 1 is the flag and id 2 the JSON string, yet the constructor takes the
                    // string first, so the ids decide the mapping rather than argument order.
                    char field = (char) header;
                    if (field == 1) {
                        supported = ParcelReader.readBoolean(inParcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(inParcel, header);
                    } else {
                        requestJson = ParcelReader.readString(inParcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                return new PasskeyJsonOptions(requestJson, supported);
            }
            case 22: {
                String rpId = null;
                byte[] challenge = null;
                boolean supported = false;
                int end = ParcelReader.readHeader(inParcel);
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        supported = ParcelReader.readBoolean(inParcel, header);
                    } else if (field == 2) {
                        // The id 2 byte array is passed on as read; if it is absent, the options
                        // are built with a null array.
                        challenge = ParcelReader.readByteArray(inParcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipField(inParcel, header);
                    } else {
                        rpId = ParcelReader.readString(inParcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                return new PasskeyOptions(supported, challenge, rpId);
            }
            case 23: {
                boolean supported = false;
                int end = ParcelReader.readHeader(inParcel);
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(inParcel, header);
                    } else {
                        supported = ParcelReader.readBoolean(inParcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                return new PasswordOptions(supported);
            }
            case 24: {
                String id = null;
                String displayName = null;
                String givenName = null;
                String familyName = null;
                Uri profilePictureUri = null;
                String password = null;
                String idToken = null;
                String phoneNumber = null;
                KeyCredential keyCredential = null;
                int end = ParcelReader.readHeader(inParcel);
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    // Nine ids map onto the nine constructor arguments in id order; the literals
                    // '\b' and '\t' are ids 8 and 9.
                    switch ((char) header) {
                        case 1:
                            id = ParcelReader.readString(inParcel, header);
                            break;
                        case 2:
                            displayName = ParcelReader.readString(inParcel, header);
                            break;
                        case 3:
                            givenName = ParcelReader.readString(inParcel, header);
                            break;
                        case 4:
                            familyName = ParcelReader.readString(inParcel, header);
                            break;
                        case 5:
                            // Ids 5 and 9 are nested parcelables read with Uri.CREATOR and
                            // KeyCredential.CREATOR; every other known id is a string.
                            profilePictureUri = (Uri) ParcelReader.readParcelable(inParcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            password = ParcelReader.readString(inParcel, header);
                            break;
                        case 7:
                            idToken = ParcelReader.readString(inParcel, header);
                            break;
                        case '\b':
                            phoneNumber = ParcelReader.readString(inParcel, header);
                            break;
                        case '\t':
                            keyCredential = (KeyCredential) ParcelReader.readParcelable(inParcel, header, KeyCredential.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(inParcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                return new UserCredential(id, displayName, givenName, familyName, profilePictureUri, password, idToken, phoneNumber, keyCredential);
            }
            case 25: {
                Bundle bundle = null;
                int end = ParcelReader.readHeader(inParcel);
                int versionCode = 0;
                int type = 0;
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    char field = (char) header;
                    // versionCode and type default to 0 and the bundle to null when their ids are
                    // absent; id 3 is read with ParcelReader.readBundle.
                    if (field == 1) {
                        versionCode = ParcelReader.readInt(inParcel, header);
                    } else if (field == 2) {
                        type = ParcelReader.readInt(inParcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipField(inParcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(inParcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                return new OptionsExtension(versionCode, type, bundle);
            }
            case 26: {
                GoogleSignInOptions googleSignInOptions = null;
                int end = ParcelReader.readHeader(inParcel);
                String packageName = null;
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    char field = (char) header;
                    // Only ids 2 and 5 are read, and ids 1, 3, 4 and any others are skipped, so a
                    // parcel lacking id 5 yields a configuration with null options.
                    if (field == 2) {
                        packageName = ParcelReader.readString(inParcel, header);
                    } else if (field != 5) {
                        ParcelReader.skipField(inParcel, header);
                    } else {
                        googleSignInOptions = (GoogleSignInOptions) ParcelReader.readParcelable(inParcel, header, GoogleSignInOptions.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                return new SignInConfiguration(packageName, googleSignInOptions);
            }
            case 27: {
                long expirationTime = 0;
                int versionCode = 0;
                int end = ParcelReader.readHeader(inParcel);
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedIdentifier = null;
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    // expirationTime is the only long, read from id 8. The literals '\n' and '\f'
                    // are ids 10 and 12, while 11 is written as a plain number.
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelReader.readInt(inParcel, header);
                            break;
                        case 2:
                            id = ParcelReader.readString(inParcel, header);
                            break;
                        case 3:
                            idToken = ParcelReader.readString(inParcel, header);
                            break;
                        case 4:
                            email = ParcelReader.readString(inParcel, header);
                            break;
                        case 5:
                            displayName = ParcelReader.readString(inParcel, header);
                            break;
                        case 6:
                            photoUrl = (Uri) ParcelReader.readParcelable(inParcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = ParcelReader.readString(inParcel, header);
                            break;
                        case 8:
                            expirationTime = ParcelReader.readLong(inParcel, header);
                            break;
                        case 9:
                            obfuscatedIdentifier = ParcelReader.readString(inParcel, header);
                            break;
                        case '\n':
                            // Granted scopes arrive as a typed list whose elements are built by
                            // Scope.CREATOR.
                            grantedScopes = ParcelReader.readTypedList(inParcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = ParcelReader.readString(inParcel, header);
                            break;
                        case '\f':
                            familyName = ParcelReader.readString(inParcel, header);
                            break;
                        default:
                            ParcelReader.skipField(inParcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
            }
            case 28: {
                Account account = null;
                boolean idTokenRequested = false;
                boolean serverAuthCodeRequested = false;
                ArrayList scopes = null;
                boolean forceCodeForRefreshToken = false;
                ArrayList extensions = null;
                int versionCode = 0;
                int end = ParcelReader.readHeader(inParcel);
                String serverClientId = null;
                String hostedDomain = null;
                String logSessionId = null;
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelReader.readInt(inParcel, header);
                            break;
                        case 2:
                            // Scopes (id 2) and extensions (id 9) are typed lists built with
                            // Scope.CREATOR and OptionsExtension.CREATOR respectively.
                            scopes = ParcelReader.readTypedList(inParcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelReader.readParcelable(inParcel, header, Account.CREATOR);
                            break;
                        case 4:
                            idTokenRequested = ParcelReader.readBoolean(inParcel, header);
                            break;
                        case 5:
                            serverAuthCodeRequested = ParcelReader.readBoolean(inParcel, header);
                            break;
                        case 6:
                            forceCodeForRefreshToken = ParcelReader.readBoolean(inParcel, header);
                            break;
                        case 7:
                            serverClientId = ParcelReader.readString(inParcel, header);
                            break;
                        case '\b':
                            hostedDomain = ParcelReader.readString(inParcel, header);
                            break;
                        case '\t':
                            extensions = ParcelReader.readTypedList(inParcel, header, OptionsExtension.CREATOR);
                            break;
                        case '\n':
                            logSessionId = ParcelReader.readString(inParcel, header);
                            break;
                        default:
                            ParcelReader.skipField(inParcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                // Unlike every other field, which goes in as read, the extension list passes
                // through GoogleSignInOptions.convertExtensions before construction.
                return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, GoogleSignInOptions.convertExtensions(extensions), logSessionId);
            }
            default: {
                // This branch handles every kind not listed above. email and userId start as the
                // empty string rather than null, so absent ids 4 and 8 give empty strings, while
                // an absent id 7 leaves the account null.
                int end = ParcelReader.readHeader(inParcel);
                GoogleSignInAccount googleSignInAccount = null;
                String userId = "";
                String email = userId;
                while (inParcel.dataPosition() < end) {
                    int header = inParcel.readInt();
                    char field = (char) header;
                    if (field == 4) {
                        email = ParcelReader.readString(inParcel, header);
                    } else if (field == 7) {
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(inParcel, header, GoogleSignInAccount.CREATOR);
                    } else if (field != 8) {
                        ParcelReader.skipField(inParcel, header);
                    } else {
                        userId = ParcelReader.readString(inParcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(inParcel, end);
                return new SignInAccount(email, googleSignInAccount, userId);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must stay in step with createFromParcel: each kind allocates an array of exactly the
        // type that kind builds, and the default again covers every unlisted kind. A negative size
        // throws NegativeArraySizeException.
        switch (this.kind) {
            case 0:
                AudioInputConfig[] audioInputConfigs = new AudioInputConfig[size];
                return audioInputConfigs;
            case 1:
                AudioOutputConfig[] audioOutputConfigs = new AudioOutputConfig[size];
                return audioOutputConfigs;
            case 2:
                PermissionInfo[] permissionInfos = new PermissionInfo[size];
                return permissionInfos;
            case 3:
                DialogInfo[] dialogInfos = new DialogInfo[size];
                return dialogInfos;
            case 4:
                ActivityResult[] activityResults = new ActivityResult[size];
                return activityResults;
            case 5:
                IntentSenderRequest[] intentSenderRequests = new IntentSenderRequest[size];
                return intentSenderRequests;
            case 6:
                IntState[] intStates = new IntState[size];
                return intStates;
            case 7:
                FlagSavedState[] flagStates = new FlagSavedState[size];
                return flagStates;
            case 8:
                IntSavedState[] intSavedStates = new IntSavedState[size];
                return intSavedStates;
            case 9:
                LinearLayoutManager.SavedState[] linearStates = new LinearLayoutManager.SavedState[size];
                return linearStates;
            case 10:
                StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[] fullSpanItems = new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[size];
                return fullSpanItems;
            case 11:
                StaggeredGridLayoutManager.SavedState[] staggeredStates = new StaggeredGridLayoutManager.SavedState[size];
                return staggeredStates;
            case 12:
                BooleanSavedState[] booleanSavedStates = new BooleanSavedState[size];
                return booleanSavedStates;
            case 13:
                ParcelImpl[] parcelImpls = new ParcelImpl[size];
                return parcelImpls;
            case 14:
                AnimationSavedState[] animationStates = new AnimationSavedState[size];
                return animationStates;
            case 15:
                FlexLayoutParams[] flexParamsArray = new FlexLayoutParams[size];
                return flexParamsArray;
            case 16:
                FlexManagerLayoutParams[] managerParamsArray = new FlexManagerLayoutParams[size];
                return managerParamsArray;
            case 17:
                FlexManagerSavedState[] managerStates = new FlexManagerSavedState[size];
                return managerStates;
            case 18:
                SignInRequest[] signInRequests = new SignInRequest[size];
                return signInRequests;
            case 19:
                SignInResult[] signInResults = new SignInResult[size];
                return signInResults;
            case 20:
                IdTokenOptions[] idTokenOptionsArray = new IdTokenOptions[size];
                return idTokenOptionsArray;
            case 21:
                PasskeyJsonOptions[] passkeyJsonOptionsArray = new PasskeyJsonOptions[size];
                return passkeyJsonOptionsArray;
            case 22:
                PasskeyOptions[] passkeyOptionsArray = new PasskeyOptions[size];
                return passkeyOptionsArray;
            case 23:
                PasswordOptions[] passwordOptionsArray = new PasswordOptions[size];
                return passwordOptionsArray;
            case 24:
                UserCredential[] userCredentials = new UserCredential[size];
                return userCredentials;
            case 25:
                OptionsExtension[] optionsExtensions = new OptionsExtension[size];
                return optionsExtensions;
            case 26:
                SignInConfiguration[] signInConfigurations = new SignInConfiguration[size];
                return signInConfigurations;
            case 27:
                GoogleSignInAccount[] googleSignInAccounts = new GoogleSignInAccount[size];
                return googleSignInAccounts;
            case 28:
                GoogleSignInOptions[] googleSignInOptionsArray = new GoogleSignInOptions[size];
                return googleSignInOptionsArray;
            default:
                SignInAccount[] signInAccounts = new SignInAccount[size];
                return signInAccounts;
        }
    }
}

/*
 * Shared static helpers: hash steps for hashCode methods, string assembly with StringBuilder,
 * batched SQL execution, service lookup through ServiceLoader, and small Android helpers for
 * styled dimensions, parcels, config-store reads and activity starts. The helpers keep no state of
 * their own. Those taking a StringBuilder append to the caller's builder, so their output depends
 * on the order of calls made on it.
 */
package unnamed;

import ai.braw.common.base.app.BaseApplication;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Parcel;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ServiceLoader;

import kotlin.jvm.internal.Intrinsics;

import app.util.ConfigStoreKt;

public abstract class CommonUtilsKt {
    
    /**
     * Adds the running hash to the value's hash, which for an int is the value itself, then
     * multiplies, e.g. combineHash(5, 7, 31) = 31 * (5 + 7) = 372; results past the int range wrap
     * silently.
     */
    public static final int combineHash(int value, int hash, int prime) {
        return prime * (Integer.hashCode(value) + hash);
    }
    
    /**
     * A null value throws NullPointerException because hashCode is called on it directly.
     */
    public static final int combineStringHash(java.lang.String value, int hash, int prime) {
        return prime * (value.hashCode() + hash);
    }
    
    /**
     * A long's hash folds its high and low 32 bits together with XOR, so for 1L the step is prime
     * * (1 + hash).
     */
    public static final int combineLongHash(long value, int hash, int prime) {
        return prime * (Long.hashCode(value) + hash);
    }
    
    /**
     * Runs the four statements in the order given with no transaction here; if one throws, the
     * later ones are not run.
     */
    public static final void execSqlStatements(SupportSQLiteDatabase database, java.lang.String s1,
            java.lang.String s2, java.lang.String s3, java.lang.String s4) {
        database.execSQL(s1);
        database.execSQL(s2);
        database.execSQL(s3);
        database.execSQL(s4);
    }
    
    /**
     * Appends to the caller's builder in argument order and returns nothing, so the caller keeps
     * using the same builder.
     */
    public static final void appendThree(java.lang.StringBuilder builder, java.lang.String s1,
            java.lang.String s2, java.lang.String s3) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
    }
    
    public static final void appendFour(java.lang.StringBuilder builder, java.lang.String s1,
            java.lang.String s2, java.lang.String s3, java.lang.String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }
    
    /**
     * The concat helpers start a fresh builder from the first string, so a null first argument
     * throws NullPointerException in the constructor, while later null strings are appended as the
     * text null.
     */
    public static final java.lang.String concatTwo(java.lang.String s, java.lang.String s1) {
        return new StringBuilder(s).append(s1).toString();
    }
    
    public static final java.lang.String concatString(java.lang.String s, java.lang.String s1,
            java.lang.String s2) {
        return new StringBuilder(s).append(s1).append(s2).toString();
    }
    
    /**
     * E.g. ("row ", 3, " of ", 10) gives "row 3 of 10".
     */
    public static final java.lang.String concatIntStringInt(java.lang.String string1, int i,
            java.lang.String string2, int int2) {
        return new StringBuilder(string1).append(i).append(string2).append(int2).toString();
    }
    
    public static final java.lang.String concatInt(java.lang.String s, int i) {
        return new StringBuilder(s).append(i).toString();
    }
    
    public static final java.lang.String concatLong(java.lang.String s, long l) {
        return new StringBuilder(s).append(l).toString();
    }
    
    public static final java.lang.String concatWithObjects(java.lang.String string1, androidx.room.util.TableInfo o,
            java.lang.String string2, androidx.room.util.TableInfo o2) {
        return new StringBuilder(string1).append(o).append(string2).append(o2).toString();
    }
    
    public static final java.lang.String concatWithInts(java.lang.String string1, int i,
            java.lang.String string2, int int2, java.lang.String string3) {
        return new StringBuilder(string1).append(i).append(string2).append(int2).append(string3).toString();
    }
    
    /**
     * Takes a primitive boolean, so a caller passing a null Boolean fails when it is unboxed at
     * the call.
     */
    public static final java.lang.String concatBoolean(java.lang.String s, boolean s1) {
        return new StringBuilder(s).append(s1).toString();
    }
    
    public static final java.lang.String appendThreeAndToString(java.lang.StringBuilder builder,
            java.lang.String s0, java.lang.String s1, java.lang.String s2) {
        builder.append(s0);
        builder.append(s1);
        builder.append(s2);
        return builder.toString();
    }
    
    /**
     * Unlike the concat helpers, + renders a null in any position as null, so joinTwo(null, "x")
     * gives nullx.
     */
    public static final java.lang.String joinTwo(java.lang.String s, java.lang.String s1) {
        return s + s1;
    }
    
    public static final java.lang.String joinThree(java.lang.String s, java.lang.String s1,
            java.lang.String s2) {
        return s + s1 + s2;
    }
    
    /**
     * Arrays.copyOf keeps the first len arguments, padding with nulls if len exceeds the array;
     * formatting uses the default locale and the result is checked under the label s2.
     */
    public static final java.lang.String formatArgs(java.lang.Object[] args, int len, java.lang.String s,
            java.lang.String s2) {
        String result = String.format(s, Arrays.copyOf(args, len));
        Intrinsics.checkNotNullExpressionValue(result, s2);
        return result;
    }
    
    /**
     * Returns the builder rather than a string so callers can keep appending before toString.
     */
    public static final java.lang.StringBuilder newBuilder(java.lang.String s) {
        return new StringBuilder().append(s);
    }
    
    public static final java.lang.StringBuilder buildLongString(java.lang.String s1, long l,
            java.lang.String s) {
        return new StringBuilder(s1).append(l).append(s);
    }
    
    public static final java.lang.String appendLongAndToString(java.lang.StringBuilder builder, long l,
            java.lang.String s) {
        builder.append(l);
        builder.append(s);
        return builder.toString();
    }
    
    public static final java.lang.StringBuilder buildTwoString(java.lang.String s, java.lang.String s1) {
        return new StringBuilder().append(s).append(s1);
    }
    
    /**
     * Falls back to the given dimension resource when the attribute at index is unset; that
     * fallback is looked up on every call, so a missing resource id throws even when the attribute
     * is set.
     */
    public static final int getStyledDimensionPixelSize(Context context, int defaultDimResId,
            TypedArray styledAttrs, int index) {
        return styledAttrs.getDimensionPixelSize(index,
                context.getResources().getDimensionPixelSize(defaultDimResId));
    }
    
    public static final java.lang.Object getPrefValue(BaseApplication.Companion companion, java.lang.String s1,
            java.lang.String s2) {
        return ConfigStoreKt.getValue(ConfigStoreKt.getStore(companion.getInstance()), s1, s2);
    }
    
    // Loads the first registered implementation of the given service.
    public static final java.lang.Object loadService(java.lang.Class serviceClass, java.lang.String s1) {
        // Each call builds a new ServiceLoader, so implementations are looked up afresh every
        // time.
        ServiceLoader loader = ServiceLoader.load(serviceClass);
        Intrinsics.checkNotNullExpressionValue(loader, s1);
        // first throws NoSuchElementException when no implementation is registered.
        return kotlin.collections.CollectionsKt.first(loader);
    }
    
    public static final java.lang.Object loadServiceChecked(java.lang.Class serviceClass, java.lang.String s1,
            java.lang.String s2) {
        ServiceLoader loader = ServiceLoader.load(serviceClass);
        Intrinsics.checkNotNullExpressionValue(loader, s1);
        Object service = kotlin.collections.CollectionsKt.first(loader);
        Intrinsics.checkNotNullExpressionValue(service, s2);
        return service;
    }
    
    /**
     * Stores the column under key s, then returns a new empty set with initial capacity size; the
     * set has no link to the map.
     */
    public static final java.util.HashSet putAndCreateSet(java.util.HashMap map, java.lang.String s,
            androidx.room.util.TableInfo.Column value, int size) {
        map.put(s, value);
        return new HashSet<>(size);
    }
    
    public static final void startActivityChecked(Context context, java.lang.String s, Context s1,
            java.lang.Class activityClass) {
        // The null check covers context, which starts the activity, while the intent is built from
        // s1.
        Intrinsics.checkNotNullParameter(context, s);
        context.startActivity(new Intent(s1, activityClass));
    }
    
    /**
     * The Integer is unboxed for the second write, so a null i2 throws NullPointerException; the
     * two ints must be read back in this order.
     */
    public static final void writeIntPair(Parcel parcel, int i, java.lang.Integer i2) {
        parcel.writeInt(i);
        parcel.writeInt(i2);
    }
    
    // Throws whenever a value is present.
    public static final void throwIfNotNull(java.lang.Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
    
    // One data-class hashCode step: adds the value's hash (0 for null) to the running result, then
    // multiplies, e.g. hashStep(s, r, 31) = (r + s.hashCode()) * 31.
    public static final int hashStep(java.lang.Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
    
    // The same step for a long field.
    public static final int hashStepLong(long value, int result, int multiplier) {
        return (result + Long.hashCode(value)) * multiplier;
    }
    
    // combineHash for an object field (the data classes' hashCode callers), the same step as hashStep.
    public static final int combineHash(java.lang.Object value, int hash, int prime) {
        return hashStep(value, hash, prime);
    }
    // appendAndBuild(builder, a, b, c) (CreateOrderSuccessCallback's purchase log line): the same as
    // appendThreeAndToString.
    public static final java.lang.String appendAndBuild(java.lang.StringBuilder builder,
            java.lang.String s0, java.lang.String s1, java.lang.String s2) {
        return appendThreeAndToString(builder, s0, s1, s2);
    }
}

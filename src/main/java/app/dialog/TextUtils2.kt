/*
 * Gathers static helpers callable from Java. Most append their arguments to a StringBuilder in
 * fixed order, either returning the finished string or leaving the builder for the caller to
 * extend. Others compute small numbers, check or reject arguments by throwing, log a message, wrap
 * a Dagger provider or build a reflective property reference. No helper keeps state, so each call
 * depends only on its arguments and any builder passed in.
 */
package app.dialog

import ai.braw.common.base.vm.BaseViewModel
import android.util.Log
import app.di.AppComponent
import app.di.SwitchingProvider
import androidx.core.util.Preconditions

abstract class TextUtils2 {

    companion object {

        /**
         * Appends in argument order onto the caller's builder and returns nothing; a null string
         * is appended as the text null.
         */
        @JvmStatic
        fun appendWithInt(
            builder: StringBuilder,
            prefix: String?,
            middle: String?,
            number: Int,
            suffix: String?
        ) {
            builder
                .append(prefix)
                .append(middle)
                .append(number)
                .append(suffix)
        }

        /**
         * Same as appendWithInt, but a null number is appended as null instead of digits.
         */
        @JvmStatic
        fun appendWithInteger(
            builder: StringBuilder,
            prefix: String?,
            middle: String?,
            number: Int?,
            suffix: String?
        ) {
            builder
                .append(prefix)
                .append(middle)
                .append(number)
                .append(suffix)
        }

        /**
         * Shifts previous by scale, multiplies and adds offset: previous 5, scale 2, factor 3 and
         * offset 1 give (5 - 2) * 3 + 1 = 10.
         */
        @JvmStatic
        fun scaleOffset(
            previous: Float,
            scale: Float,
            factor: Float,
            offset: Float
        ): Float {
            return (previous - scale) * factor + offset
        }

        /**
         * Adds the list's content hash to previous and multiplies by prime, wrapping on Int
         * overflow; an empty list hashes to 1, so previous 0 and prime 31 give 31.
         */
        @JvmStatic
        fun hashCombine(
            list: List<*>,
            previous: Int,
            prime: Int
        ): Int {
            return (list.hashCode() + previous) * prime
        }

        /**
         * Returns a mutable one-argument property reference to javaName with the given descriptor
         * on ownerClass, registered through the supplied ReflectionFactory.
         */
        @JvmStatic
        fun createFunctionReference(
            ownerClass: Class<*>,
            javaName: String,
            descriptor: String,
            flags: Int,
            reference: kotlin.jvm.internal.ReflectionFactory
        ): kotlin.reflect.KMutableProperty1<*, *> {
            return reference.mutableProperty1(
                kotlin.jvm.internal.MutablePropertyReference1Impl(ownerClass, javaName, descriptor, flags)
            )
        }

        /**
         * DoubleCheck makes the returned provider call the SwitchingProvider for index provides
         * once and hand back that cached result on later gets.
         */
        @JvmStatic
        fun toObservable(
            component: AppComponent,
            provides: Int
        ): javax.inject.Provider<Any> {
            return dagger.internal.DoubleCheck.provider(
                SwitchingProvider(component, provides)
            )
        }

        /**
         * Offset counts from the end: offset 1 is the last element, and on a list of 3, offset 2
         * reads index 1. Offset 0, or an offset above the size, throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun elementFromEnd(
            list: ArrayList<*>,
            offset: Int
        ): Any? {
            return list[list.size - offset]
        }

        /**
         * Same indexing as elementFromEnd, for any List.
         */
        @JvmStatic
        fun listElementFromEnd(
            list: List<*>,
            offset: Int
        ): Any? {
            return list[list.size - offset]
        }

        /**
         * Starts a new builder, so unlike the builder-taking helpers it changes no caller state.
         */
        @JvmStatic
        fun concatWithInt(
            prefix: String,
            middle: Int,
            color: String?,
            suffix: String?
        ): String {
            return StringBuilder(prefix)
                .append(middle)
                .append(color)
                .append(suffix)
                .toString()
        }

        @JvmStatic
        fun concatFive(
            first: String,
            second: String?,
            third: String?,
            fourth: String?,
            fifth: String?
        ): String {
            return StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth)
                .toString()
        }

        /** (javaB) The name Java toString()s call (NativeReceiveTextMessage): same as appendIntAndString. */
        @JvmStatic
        fun finishInt(builder: StringBuilder, value: Int, suffix: String?): String =
            appendIntAndString(builder, value, suffix)

        /** (javaA) The names Java toString()s call (NativeReceiveImage/VoicemailMessage, LibraryVersion):
         * the builder with the last value and the closing text appended. */
        @JvmStatic
        fun finish(builder: StringBuilder, value: Any?, suffix: String?): String =
            builder.append(value).append(suffix).toString()

        /**
         * Gives the same result as finish, and the builder is left holding the appended text as
         * well.
         */
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String?): String =
            builder.append(value).append(suffix).toString()

        @JvmStatic
        fun appendIntAndString(
            builder: StringBuilder,
            value: Int,
            suffix: String?
        ): String {
            return builder
                .append(value)
                .append(suffix)
                .toString()
        }

        /**
         * The passed builder is modified in place, and its full contents, not only the two
         * appended parts, are returned.
         */
        @JvmStatic
        fun appendTwo(
            builder: StringBuilder,
            prefix: String?,
            middle: String?
        ): String {
            return builder
                .append(prefix)
                .append(middle)
                .toString()
        }

        @JvmStatic
        fun appendFour(
            builder: StringBuilder,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?
        ): String {
            return builder
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
                .toString()
        }

        @JvmStatic
        fun appendBoolAndString(
            builder: StringBuilder,
            flag: Boolean,
            suffix: String?
        ): String {
            return builder
                .append(flag)
                .append(suffix)
                .toString()
        }

        /**
         * Returns the builder unfinished so the caller can keep appending before toString.
         */
        @JvmStatic
        fun newBuilderThree(
            first: String,
            second: String?,
            third: String?
        ): StringBuilder {
            return StringBuilder(first)
                .append(second)
                .append(third)
        }

        @JvmStatic
        fun newBuilderFive(
            first: String,
            second: String?,
            third: String?,
            level: Int,
            suffix: String?
        ): StringBuilder {
            return StringBuilder(first)
                .append(second)
                .append(third)
                .append(level)
                .append(suffix)
        }

        /**
         * Checks in argument order, so the first negative value stops the call with
         * IllegalArgumentException and later ones go unchecked.
         */
        @JvmStatic
        fun checkAllNonNegative(
            first: Int,
            second: Int,
            third: Int,
            fourth: Int,
            fifth: Int
        ) {
            Preconditions.checkArgumentNonnegative(first)
            Preconditions.checkArgumentNonnegative(second)
            Preconditions.checkArgumentNonnegative(third)
            Preconditions.checkArgumentNonnegative(fourth)
            Preconditions.checkArgumentNonnegative(fifth)
        }

        /**
         * Passes only null; any other value throws ClassCastException, as it does in the two typed
         * variants below.
         */
        @JvmStatic
        fun rejectNonNull(value: Any?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun rejectNonNullModel(value: BaseViewModel?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun rejectNonNullOwner(value: androidx.lifecycle.MutableLiveData<*>?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        /**
         * Throws ClassCastException for every input, null included.
         */
        @JvmStatic
        fun throwCast(value: Any?) {
            throw ClassCastException()
        }

        /**
         * position is the log tag and the message is separator followed by stable, so separator
         * "count=" and stable 3 log count=3.
         */
        @JvmStatic
        fun logDebug(
            separator: String,
            stable: Int,
            position: String?
        ) {
            Log.d(
                position,
                StringBuilder(separator)
                    .append(stable)
                    .toString()
            )
        }

        /**
         * Mutates the builder without returning it; int arguments append as decimal digits.
         */
        @JvmStatic
        fun appendMixedFour(
            builder: StringBuilder,
            first: Int,
            second: String?,
            third: Int,
            fourth: String?
        ) {
            builder
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
        }

        @JvmStatic
        fun appendIntThreeStrings(
            builder: StringBuilder,
            value: Int,
            first: String?,
            second: String?,
            third: String?
        ) {
            builder
                .append(value)
                .append(first)
                .append(second)
                .append(third)
        }

        /**
         * Null Int arguments append as null.
         */
        @JvmStatic
        fun appendIntegers(
            builder: StringBuilder,
            first: Int?,
            second: String?,
            third: Int?,
            fourth: String?
        ) {
            builder
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
        }

        /**
         * The Long is appended in decimal between the two strings.
         */
        @JvmStatic
        fun appendLong(
            builder: StringBuilder,
            first: String?,
            second: Long,
            third: String?
        ) {
            builder
                .append(first)
                .append(second)
                .append(third)
        }
    }
}

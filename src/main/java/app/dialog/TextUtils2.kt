package app.dialog

import ai.braw.common.base.vm.BaseViewModel
import android.util.Log
import androidx.camera.core.impl.q2_2
import app.di.AppComponent
import app.di.SwitchingProvider
import app.scope.ViewModelScopes
import java.util.Arrays
import java.util.ServiceConfigurationError

/**
 * Static helpers for building strings, loading a fixed provider list and null checks.
 */
abstract class TextUtils2 {

    companion object {

        @JvmStatic
        fun appendWithInt(
            builder: StringBuilder,
            prefix: String?,
            middle: String?,
            number: Int,
            suffix: String?
        ) {
            // A null String argument is appended as the text "null", not skipped.
            builder
                .append(prefix)
                .append(middle)
                .append(number)
                .append(suffix)
        }

        @JvmStatic
        fun appendWithInteger(
            builder: StringBuilder,
            prefix: String?,
            middle: String?,
            number: Int?,
            suffix: String?
        ) {
            // A null number is appended as "null".
            builder
                .append(prefix)
                .append(middle)
                .append(number)
                .append(suffix)
        }

        @JvmStatic
        fun loadServiceProviders(): Iterator<qp.p_2> {
            // Any failure while building the provider is rethrown as ServiceConfigurationError,
            // the error type ServiceLoader iteration throws.
            return try {
                val providers = arrayOf<qp.p_2>(mp.a_2())
                Arrays.asList(*providers).iterator()
            } catch (error: Throwable) {
                throw ServiceConfigurationError(error.message, error)
            }
        }

        @JvmStatic
        fun scaleOffset(
            previous: Float,
            scale: Float,
            factor: Float,
            offset: Float
        ): Float {
            // For example, previous 10, scale 4, factor 2 and offset 1 give (10 - 4) * 2 + 1 = 13.
            return (previous - scale) * factor + offset
        }

        @JvmStatic
        fun hashCombine(
            list: List<*>,
            previous: Int,
            prime: Int
        ): Int {
            // Int overflow wraps silently. For example, an empty list hashes to 1, so previous 0
            // and prime 31 give 31.
            return (list.hashCode() + previous) * prime
        }

        @JvmStatic
        fun createFunctionReference(
            ownerClass: Class<*>,
            javaName: String,
            descriptor: String,
            flags: Int,
            reference: kotlin.jvm.internal.f0_2
        ): dn.l_2 {
            return reference.e(
                kotlin.jvm.internal.o_2(ownerClass, javaName, descriptor, flags)
            )
        }

        @JvmStatic
        fun toObservable(
            component: AppComponent,
            provides: Int
        ): im.a_2<Any> {
            return el.b.a(
                SwitchingProvider<Any>(component, provides)
            )
        }

        @JvmStatic
        fun elementFromEnd(
            list: ArrayList<*>,
            offset: Int
        ): Any? {
            // Offset 1 returns the last element; size 5 with offset 2 reads index 3. Offset 0, or
            // an offset above size, throws IndexOutOfBoundsException.
            return list[list.size - offset]
        }

        @JvmStatic
        fun listElementFromEnd(
            list: List<*>,
            offset: Int
        ): Any? {
            // Same indexing as elementFromEnd, for any List.
            return list[list.size - offset]
        }

        @JvmStatic
        fun concatWithInt(
            prefix: String,
            middle: Int,
            color: String?,
            suffix: String?
        ): String {
            // Null color or suffix becomes "null" in the result.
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

        @JvmStatic
        fun appendIntAndString(
            builder: StringBuilder,
            value: Int,
            suffix: String?
        ): String {
            // Returns the builder's whole content, including anything written before this call.
            return builder
                .append(value)
                .append(suffix)
                .toString()
        }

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

        @JvmStatic
        fun loadLifecycleProviders(): Iterator<lp.a0_2> {
            // Same single-provider pattern as loadServiceProviders, with the same error wrapping.
            return try {
                val providers = arrayOf<lp.a0_2>(mp.b())
                Arrays.asList(*providers).iterator()
            } catch (error: Throwable) {
                throw ServiceConfigurationError(error.message, error)
            }
        }

        @JvmStatic
        fun configureAndBuild(
            argument: k6.h_2,
            builder: q2_2
        ): ki.d_2 {
            // The argument is applied before build, so the built result includes it.
            builder.i(argument.a())
            return builder.a()
        }

        @JvmStatic
        fun checkAllNonNegative(
            first: Int,
            second: Int,
            third: Int,
            fourth: Int,
            fifth: Int
        ) {
            // Every value gets the same check, in argument order.
            ViewModelScopes.requireNonNegative(first)
            ViewModelScopes.requireNonNegative(second)
            ViewModelScopes.requireNonNegative(third)
            ViewModelScopes.requireNonNegative(fourth)
            ViewModelScopes.requireNonNegative(fifth)
        }

        @JvmStatic
        fun rejectNonNull(value: af.a_2?) {
            // Only null passes; any non-null value throws ClassCastException.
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
        fun rejectNonNullOwner(value: androidx.lifecycle.h0_2?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun throwCast(value: com.google.android.gms.internal.play_billing.j_2?) {
            // Always throws, even for null.
            throw ClassCastException()
        }

        @JvmStatic
        fun logDebug(
            separator: String,
            stable: Int,
            position: String?
        ) {
            // Position is the log tag. The message is separator followed by stable: "id=" and 7
            // give "id=7".
            Log.d(
                position,
                StringBuilder(separator)
                    .append(stable)
                    .toString()
            )
        }

        @JvmStatic
        fun appendMixedFour(
            builder: StringBuilder,
            first: Int,
            second: String?,
            third: Int,
            fourth: String?
        ) {
            // Mutates the builder in place and returns nothing. Null strings are appended as
            // "null".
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

        @JvmStatic
        fun appendIntegers(
            builder: StringBuilder,
            first: Int?,
            second: String?,
            third: Int?,
            fourth: String?
        ) {
            // Null Integers are appended as "null".
            builder
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
        }

        @JvmStatic
        fun appendLong(
            builder: StringBuilder,
            first: String?,
            second: Long,
            third: String?
        ) {
            // The Long is written in decimal between the two strings.
            builder
                .append(first)
                .append(second)
                .append(third)
        }
    }
}

/*
 * Acts as one callback whose action is picked by kind, with value as its only data. invoke casts
 * its argument to the type that kind expects: a File, a phone detail record, a TransLanModel, a
 * String or a CallingTarget. It returns a Boolean match against value, a concatenated String or
 * Unit. Kinds 8 through 28 go to buildSignature, which declares parameters and return values on
 * the builder and passes value to every parameter and returns call.
 */
package app.callbacks

import ai.braw.common.model.TransLanModel
import ai.braw.common.model.phoneDetailRespInfo
import android.util.Log
import app.audio.AudioFormat
import app.audio.ConvertRequest
import app.audio.wavWriter
import app.audio2.AudioFileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import signature.ArgTypes
import signature.CallingTarget
import types.ValueType
import semantics.merge.c0_2
import semantics.merge.e_2
import semantics.merge.v_2

/**
 * Callback whose behaviour depends on [kind]; [value] is the path, name or text it works with.
 */
class RecordFilterAction(val value: String, val kind: Int) : (Any?) -> Any? {

    /**
     * Both branches compare the model's name with value, so kinds 3 and 4 behave alike.
     */
    fun matchesName(model: TransLanModel): Boolean {
        when (kind) {
            3 -> return model.name == value
            else -> return model.name == value
        }
    }

    /**
     * Each kind adds a fixed sequence of calls, and within a branch parameter calls come before
     * return calls. Kind 28 and any kind not listed take the else branch, which gives two
     * parameters and a Boolean return value. Kinds 15 and 16 make identical calls, and so do kinds
     * 19 and 20.
     */
    fun buildSignature(builder: CallingTarget) {
        when (kind) {
            8 -> builder.parameter(value, ArgTypes.DEFAULT, ArgTypes.DEFAULT)
            9 -> builder.parameter(value, ArgTypes.DEFAULT)
            10 -> {
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.parameter(value, ArgTypes.DEFAULT)
            }
            11 -> {
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.returns(value, ArgTypes.DEFAULT)
            }
            12 -> {
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.returns(value, ArgTypes.DEFAULT)
            }
            13 -> builder.returns(value, ArgTypes.DEFAULT)
            14 -> {
                builder.parameter(value, ArgTypes.DEFAULT, ArgTypes.DEFAULT)
                builder.returnsValue(ValueType.BOOLEAN)
            }
            15 -> builder.returns(value, ArgTypes.DEFAULT, ArgTypes.DEFAULT)
            16 -> builder.returns(value, ArgTypes.DEFAULT, ArgTypes.DEFAULT)
            17 -> builder.parameter(value, ArgTypes.DEFAULT, ArgTypes.DEFAULT)
            18 -> builder.parameter(value, ArgTypes.DEFAULT, ArgTypes.DEFAULT, ArgTypes.DEFAULT)
            19 -> {
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.returns(value, ArgTypes.RETURN)
            }
            20 -> {
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.returns(value, ArgTypes.RETURN)
            }
            21 -> {
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.returnsValue(ValueType.BOOLEAN)
            }
            22 -> builder.parameter(value, ArgTypes.DEFAULT, ArgTypes.DEFAULT, ArgTypes.DEFAULT, ArgTypes.DEFAULT)
            23 -> builder.returns(value, ArgTypes.DEFAULT, ArgTypes.EXTRA)
            24 -> builder.returns(value, ArgTypes.EXTRA)
            25 -> builder.parameter(value, ArgTypes.DEFAULT, ArgTypes.EXTRA)
            26 -> builder.returns(value, ArgTypes.RETURN)
            27 -> {
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.returnsValue(ValueType.BOOLEAN)
            }
            else -> {
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.parameter(value, ArgTypes.DEFAULT)
                builder.returnsValue(ValueType.BOOLEAN)
            }
        }
    }

    fun onFileDownloaded(file: File) {
        when (kind) {
        }
    }

    /**
     * An argument of the wrong type for the chosen kind fails with a ClassCastException. Kind 2
     * accepts null and then yields false, because null never equals the non-null value.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0, 1 -> {
                onFileDownloaded(arg as File)
                Unit
            }
            2 -> {
                val info = arg as phoneDetailRespInfo?
                info?.phNum == value
            }
            3, 4 -> matchesName(arg as TransLanModel)
            5 -> {
                // The argument must pass the cast to c0_2 and then the cast to e_2 before the put
                // runs.
                val receiver = arg as c0_2
                // Stores the value as a one-element list in the node's properties
                (receiver as e_2).a.put(v_2.a, listOf(value))
                Unit
            }
            7 -> {
                val deviceName = arg as String
                deviceName == value
            }
            in 8..28 -> {
                buildSignature(arg as CallingTarget)
                Unit
            }
            else -> {
                // Kind 6 and any kind outside 0..28 reach this branch, which puts value before the
                // String argument, so value "ab" and line "cd" give "abcd".
                val line = arg as String
                value + line
            }
        }
    }
}

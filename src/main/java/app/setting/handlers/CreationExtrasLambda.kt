/*
 * Wraps a ComponentActivity as a zero-argument function that returns the activity's default
 * view-model creation extras on each call.
 */
package app.setting.handlers

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class CreationExtrasLambda(val owner: ComponentActivity, val touchPulse: Int) :
    Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras = owner.defaultViewModelCreationExtras
}

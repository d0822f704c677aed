/*
 * Evaluator for ValueAnimator.ofObject that interpolates two numbers in BigDecimal as start + (end
 * − start) × fraction and returns a Double.
 */
package app.dialog

import android.animation.TypeEvaluator
import java.math.BigDecimal

class DecimalEvaluator : TypeEvaluator<Any> {

    fun interpolate(fraction: Float, startValue: Double, endValue: Double): Double {
        val startBigDecimal = BigDecimal(startValue)
        val endBigDecimal = BigDecimal(endValue)

        return startBigDecimal.add(endBigDecimal.subtract(startBigDecimal).multiply(BigDecimal(fraction.toDouble()))).toDouble()
    }

    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        // Any Number type works as start or end; 0.0 to 100.0 at fraction 0.25 yields 25.0.
        return interpolate(fraction, (startValue as Number).toDouble(), (endValue as Number).toDouble())
    }
}

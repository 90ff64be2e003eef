/*
 * Declares the callbacks a Div rebind reports through: the start, success and failure of simple
 * and complex rebinds and of the comparison, plus causes a comparison can fail on, such as a
 * changed child count, orientation or id.
 */
package app.div.rebind

import com.yandex.div.core.view2.reuse.RebindTask

/** Receives the stages, outcomes and failure causes of a Div rebind. */
interface RebindReporter {
    fun onChildCountChanged()
    fun onComparisonStateMissing()
    fun onLayoutModeChanged()
    fun onNoOldDataToCompare()
    fun onJavaClassChanged()
    fun onIdChangedWithTransitions()
    fun onOrientationChanged()
    fun onCustomTypeChanged()
    fun onNoExistingView()
    fun onMissingStateDiv()
    fun onComplexRebindFailed()
    /**
     * Carries the exception raised for an element the rebind cannot handle.
     */
    fun onUnsupportedElement(exception: RebindTask.UnsupportedElementException)
    fun onSimpleRebindFailed()
    fun onSimpleRebindException(exception: Exception)
    fun onSimpleRebindSuccess()
    fun onComplexRebindSuccess()
    fun onComparisonSuccess()
    fun onRebindCancelled()
    fun onSimpleRebindStart()
    fun onComplexRebindStart()
    fun onComparisonStart()
    fun onRebindFinished()
    fun onDivDataChanged()
}

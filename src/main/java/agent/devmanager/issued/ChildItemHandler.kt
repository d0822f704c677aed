/*
 * Holds a fragment reference for a popup search callback.
 */
package agent.devmanager.issued

import agent.policy.util.PopupUtils

internal class ChildItemHandler(
    private val fragment: DevManagerChangeStandardFragment,
) : PopupUtils.OnPopupSearchCallback

package cn.albeza.agent_home.ui.policytemplate

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 简单的 CreationExtras 提供器
 * 当 extrasProducer 有自定义 extras 时使用，否则使用 Activity 的默认 extras
 */
class DefaultCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer runs on every call; the activity defaults apply only when no producer was
        // given.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

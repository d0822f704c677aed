package app.kit.login.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Page shown when the session has expired.
 */
public abstract class TokenErrorBinding extends ViewDataBinding {

    public TokenErrorBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}

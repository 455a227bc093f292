package androidx.compose.foundation.text.selection;

import androidx.compose.ui.focus.FocusState;
import androidx.lifecycle.ViewModelKt;

import java.util.Map;

import ui.state.PageLoadTask;
import ui.state.WebViewModel;
import ui.state.WebViewScreen;

import concurrency.TaskLauncher;

import lang.ResultHolder;
import lang.ValuePair;

import functions.UnaryFunction;

/**
 * One-argument callback over one owner. Kind 0 needs a SelectionManager and a FocusState value.
 */
public final class n1_2 implements UnaryFunction {
    public final int kind;
    public final Object owner;

    public n1_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return SelectionManager.n((SelectionManager) this.owner, (FocusState) value);
            default:
                WebViewScreen viewModel = (WebViewScreen) this.owner;
                // The request pair carries the URL first and the header map second, and both casts
                // throw on other types.
                ValuePair request = (ValuePair) value;
                String url = (String) request.first;
                Map headers = (Map) request.second;
                WebViewModel viewModel2 = viewModel.getViewModel();
                // The loading task is started and stored before the page load begins. It runs in
                // the view model scope, so it is cancelled when the view model is cleared.
                viewModel2.loadingJob = TaskLauncher.startTask(ViewModelKt.getViewModelScope(viewModel2), null, null, new PageLoadTask(viewModel2, null), 3);
                viewModel.getBinding().webView.loadUrl(url, headers);
                return ResultHolder.INSTANCE;
        }
    }
}

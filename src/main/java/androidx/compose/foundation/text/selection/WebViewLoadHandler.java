/*
 * Starts loading a page in a web-view screen from a Pair of URL and header map. It first launches
 * a PageLoadTask coroutine in the view model's scope and stores its Job in loadingJob, then asks
 * the web view to load the URL with those headers.
 */
package androidx.compose.foundation.text.selection;

import androidx.lifecycle.ViewModelKt;

import java.util.Map;

import ui.state.PageLoadTask;
import ui.state.WebViewModel;
import ui.state.WebViewScreen;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback over one owner.
 */
public final class WebViewLoadHandler implements Function1 {
    public final int kind;
    public final Object owner;

    public WebViewLoadHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                WebViewScreen screen = (WebViewScreen) this.owner;
                // The argument must be a Pair holding a String URL first and a Map of headers
                // second, or the casts throw ClassCastException.
                Pair request = (Pair) value;
                String url = (String) request.getFirst();
                Map headers = (Map) request.getSecond();
                WebViewModel viewModel = screen.getViewModel();
                // CoroutineStart.DEFAULT schedules the task at once, so it runs alongside the load
                // begun on the next line.
                viewModel.loadingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageLoadTask(viewModel, null));
                screen.getBinding().webView.loadUrl(url, headers);
                return Unit.INSTANCE;
        }
    }
}

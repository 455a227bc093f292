// Stand-in for the AppLovin MAX SDK's MRAID rendering of a full-screen creative (see
// AppLovinFullscreenActivity): the placeholder's markup goes into the app's MRAID web view through its
// MraidController, as an interstitial placement. The SDK hands the app's JS command registry the two
// MRAID commands it takes: close (any placement) closes the ad; expand (inline placements only)
// fills the ad's container.
package com.applovin.adview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import app.mraid.MraidController;
import app.mraid.MraidWebView;
import bridge.command.JsCommandHandler;
import bridge.command.JsCommandPolicy;
import bridge.command.JsCommandRegistry;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.Consumer;

final class PlaceholderCreative {
    private static final String MARKUP = "<!DOCTYPE html><html><body style=\"margin:0\"></body></html>";

    static {
        JsCommandRegistry.handlers.add(new Command("close", JsCommandPolicy.Scope.ALL,
                view -> ((Activity) view.getContext()).finish()));
        JsCommandRegistry.handlers.add(new Command("expand", JsCommandPolicy.Scope.INLINE,
                view -> view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1))));
    }

    static View create(Activity activity) {
        MraidController controller = new MraidController(activity, JsCommandPolicy.Scope.INTERSTITIAL);
        controller.loadContent(MARKUP);
        return controller.getWebView();
    }

    private static final class Command implements JsCommandHandler {
        private final String name;
        private final JsCommandPolicy.Scope scope;
        private final Consumer<MraidWebView> action;

        Command(String name, JsCommandPolicy.Scope scope, Consumer<MraidWebView> action) {
            this.name = name;
            this.scope = scope;
            this.action = action;
        }

        @Override
        public boolean canHandle(String command) {
            return name.equals(command);
        }

        @Override
        public void handleCommand(MraidWebView bridge, String command, HashMap params) {
            action.accept(bridge);
        }

        @Override
        public JsCommandPolicy.Scope getPolicy() {
            return scope;
        }

        @Override
        public String format(Object... args) {
            return name + Arrays.toString(args);
        }
    }
}

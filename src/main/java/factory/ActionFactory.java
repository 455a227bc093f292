package factory;

import android.os.Process;

import androidx.lifecycle.ViewModelProvider;

import config.AppConfig;

import consent.ui.block.BlockAppViewModel;

import controller.ConfigController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ui.state.ViewModelFactorySource;

public final class ActionFactory implements Function0 {
    public final int type;
    public final Object element;

    public ActionFactory(Object element, int type) {
        this.type = type;
        this.element = element;
    }

    @Override
    public final Object invoke() {
        // The element must be of the class its branch casts to, or a ClassCastException is thrown.
        // Any type other than 0 and 2 takes the default branch.
        switch (this.type) {
            case 0:
                AppConfig config = (AppConfig) this.element;
                return new ConfigController(config);
            case 2:
                ViewModelFactorySource source = (ViewModelFactorySource) this.element;
                return (ViewModelProvider.Factory) source.factoryBuilder.invoke(source);
            default:
                ((BlockAppViewModel) this.element).initialState.store.flush();
                Process.killProcess(Process.myPid());
                return Unit.INSTANCE;
        }
    }
}

/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.service;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.module.ModuleObservable;
import com.microchip.mcc.core.moduleController.AModuleController;

import java.util.ArrayList;
import java.util.List;

/** Loads and unloads modules in the open project, and tells the other modules and the observers. */
public class ModuleService extends ModuleObservable {

    private final List<IModule> loaded = new ArrayList<>();

    public void loadModule(IModule module) {
        if (loaded.contains(module)) {
            return;
        }
        loaded.add(module);
        AModuleController controller = (AModuleController) module.getController();
        controller.start(module, ServiceFactory.getProjectService().getProject().getTokenStore());
        tellOthers(controller, true);
        notifyLoaded(module);
    }

    public void unloadModule(IModule module) {
        if (!loaded.remove(module)) {
            return;
        }
        AModuleController controller = (AModuleController) module.getController();
        controller.stop();
        tellOthers(controller, false);
        notifyUnloaded(module);
    }

    /** Reloads the loaded modules as when their library is updated: every controller's reload(), then every controller's reloaded(). */
    public void reloadModules() {
        List<IModule> modules = getLoadedModules();
        modules.forEach(module -> ((AModuleController) module.getController()).prepareReload());
        modules.forEach(module -> ((AModuleController) module.getController()).finishReload());
    }

    private void tellOthers(AModuleController controller, boolean wasLoaded) {
        for (IModule other : new ArrayList<>(loaded)) {
            if (other.getController() != controller) {
                ((AModuleController) other.getController()).otherModule(controller, wasLoaded);
            }
        }
    }

    public List<IModule> getLoadedModules() {
        return new ArrayList<>(loaded);
    }

    /** Forgets the loaded modules, as when a new project is opened. */
    public void clear() {
        loaded.clear();
    }
}

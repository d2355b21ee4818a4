/*
 * Loads and unloads sub-modules through the module service and publishes configuration data to
 * them. A static reference count per module, shared by all handlers, makes the service load a
 * module on its first reference and unload it when the count drops to zero. Each configuration
 * topic keeps one publisher data entry and one data entry, published under the sub-module name
 * joined to the topic. Module reload requests and device preload clear every count through reset.
 */
package com.microchip.mcc.mikroEClickLibrary.pubsubsupport;

import com.microchip.mcc.core.module.BaseModuleObserver;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.module.IModuleObserver;
import com.microchip.mcc.core.module.ModuleObservable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.project.BaseProjectObserver;
import com.microchip.mcc.core.project.ProjectObservable;
import com.microchip.mcc.core.pubSub.BasePublisher;
import com.microchip.mcc.core.pubSub.data.ABasePublisherData;
import com.microchip.mcc.core.pubSub.data.APublisherData;
import com.microchip.mcc.core.pubSub.data.PropertyPublisherData;
import com.microchip.mcc.core.pubSub.data.TokenValuePublisherData;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.ITokenKey;

import java.util.HashMap;
import java.util.Map;

import javafx.beans.property.Property;

public class SubModuleHandler {

	private final IModuleObserver moduleObserver = new ModuleObserver();
	private final ProjectObserver projectObserver = new ProjectObserver();

	/**
	 * Shared by every handler instance and by the static add and remove methods. Any instance's
	 * reset clears it for all of them.
	 */
	public static final Map<IModule, Integer> moduleReferenceCounter = new HashMap<IModule, Integer>();

	private IModule loadedModule;

	private final BasePublisher publisher;
	private final Map<String, Object> configurationDataMap = new HashMap<String, Object>();
	private final Map<String, APublisherData<?>> configurationPublisherMap = new HashMap<String, APublisherData<?>>();

	public SubModuleHandler(IModuleController controller) {
		this.publisher = new BasePublisher(controller);

		ServiceFactory.getModuleService().registerObserver(moduleObserver);
		ServiceFactory.getProjectService().getProject().registerObserver(projectObserver);
	}

	/**
	 * A null module is ignored and the current selection is kept. The previous module is always
	 * deselected first. Reselecting the same module with count 1 drops it to 0, so the service
	 * unloads it, and then loadModule loads it again.
	 */
	public void selectModule(IModule subModule) {
		if (subModule != null) {
			deselectModule();
			loadModule(subModule);
		}
	}

	public void deselectModule() {
		if (loadedModule != null) {
			unloadModule();
		}
	}

	/**
	 * The service load runs only for a missing or zero count. For example, a count of 2 becomes 3
	 * without a service call.
	 */
	private void loadModule(IModule subModule) {
		Integer referenceCount = moduleReferenceCounter.get(subModule);
		if (referenceCount == null || referenceCount == 0) {
			ServiceFactory.getModuleService().loadModule(subModule);
			referenceCount = 1;
		} else {
			referenceCount++;
		}
		moduleReferenceCounter.put(subModule, referenceCount);
		loadedModule = subModule;
	}

	/**
	 * A missing count, such as after reset, only clears loadedModule. Otherwise the count is
	 * decremented, and at 0 the module is unloaded while the 0 stays stored in the map.
	 */
	private void unloadModule() {
		Integer referenceCount = moduleReferenceCounter.get(loadedModule);
		if (referenceCount == null) {
			loadedModule = null;
			return;
		}
		referenceCount--;
		if (referenceCount == 0) {
			ServiceFactory.getModuleService().unloadModule(loadedModule);
		}
		moduleReferenceCounter.put(loadedModule, referenceCount);
		loadedModule = null;
	}

	public void reset() {
		moduleReferenceCounter.clear();
	}

	/**
	 * Counts a reference without calling the module service. A module counted this way is later
	 * unloaded by unloadModule when the count reaches 0.
	 */
	public static void addModuleReferenceCount(IModule module) {
		Integer referenceCount = moduleReferenceCounter.get(module);
		if (referenceCount == null || referenceCount == 0) {
			referenceCount = 1;
		} else {
			referenceCount++;
		}
		moduleReferenceCounter.put(module, referenceCount);
	}

	/**
	 * Never goes below zero and never unloads. A missing or zero count is stored as 0.
	 */
	public static void removeModuleReferenceCount(IModule module) {
		Integer referenceCount = moduleReferenceCounter.get(module);
		if (referenceCount == null || referenceCount == 0) {
			referenceCount = 0;
		} else {
			referenceCount--;
		}
		moduleReferenceCounter.put(module, referenceCount);
	}

	public class ModuleObserver extends BaseModuleObserver {

		@Override
		public void moduleReloadRequest(ModuleObservable object, IModule module) {
			reset();
		}
        }

	private class ProjectObserver extends BaseProjectObserver {

		@Override
		public void notifyDevicePreload(ProjectObservable observable) {
			reset();
		}
	}

	/**
	 * Configuring a topic again first unpublishes its old entry. The publish topic is the module
	 * name followed by the topic; for example, module "M" with topic "cfg" gives "Mcfg".
	 */
	public void configureSubModule(IModule subModule, String topic, Object data) {
		if (subModule == null) {
			return;
		}

		if (configurationDataMap.containsKey(topic)) {
			unConfigureSubModuleTopic(topic);
		}

		configurationDataMap.put(topic, data);

		ABasePublisherData<Object> configurePublisher = new ABasePublisherData<java.lang.Object>(
				subModule.getName() + topic) {

			String dataTopic = topic;

			@Override
			public Object getData(String topic) {
				// Answers only requests whose topic contains this entry's topic. It returns the
				// data currently stored for that topic.
				if (!topic.contains(dataTopic)) {
					return null;
				}
				return configurationDataMap.get(dataTopic);
			}
		};

		configurationPublisherMap.put(topic, configurePublisher);
		publisher.publish(configurePublisher);
	}

	/**
	 * The token value is published through TokenValuePublisherData. The key is stored in
	 * configurationDataMap only so the topic can be detected later.
	 */
	public void configureSubModule(IModule subModule, String topic, ITokenKey data) {
		if (subModule == null) {
			return;
		}

		if (configurationDataMap.containsKey(topic)) {
			unConfigureSubModuleTopic(topic);
		}

		configurationDataMap.put(topic, data);

		TokenValuePublisherData configurePublisher = new TokenValuePublisherData(subModule.getName() + topic,
				data);

		configurationPublisherMap.put(topic, configurePublisher);
		publisher.publish(configurePublisher);
	}

	/**
	 * Property variant: the property is published directly, so subscribers follow its value
	 * changes.
	 */
	public <T> void configureSubModule(IModule subModule, String topic, Property<T> data) {
		if (subModule == null) {
			return;
		}

		if (configurationDataMap.containsKey(topic)) {
			unConfigureSubModuleTopic(topic);
		}

		configurationDataMap.put(topic, data);

		PropertyPublisherData<T> configurePublisher = new PropertyPublisherData<>(subModule.getName() + topic, data);

		configurationPublisherMap.put(topic, configurePublisher);
		publisher.publish(configurePublisher);
	}

	/**
	 * Calls unpublish with no argument on the shared publisher, then clears both maps together so
	 * they stay in step.
	 */
	public void unConfigureSubModule() {
		publisher.unpublish();
		configurationDataMap.clear();
		configurationPublisherMap.clear();
	}

	/**
	 * An unknown topic is a no-op. Both maps are always updated together, so checking one of them
	 * also covers the other.
	 */
	public void unConfigureSubModuleTopic(String topic) {
		if (configurationPublisherMap.containsKey(topic)) {
			publisher.unpublish(configurationPublisherMap.get(topic));
			configurationDataMap.remove(topic);
			configurationPublisherMap.remove(topic);
		}
	}
}

/*
 * Publishes string properties and whole maps on topics through one BasePublisher that belongs to
 * the module controller. Each map topic gets a single publisher data object the first time it is
 * used. Later calls only replace the map it returns and notify subscribers of the change.
 */
package com.microchip.mcc.mikroEClickLibrary.pubsubsupport;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.BasePublisher;
import com.microchip.mcc.core.pubSub.data.ABasePublisherData;
import com.microchip.mcc.core.pubSub.data.PropertyPublisherData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javafx.beans.property.Property;

/**
 * Class to publish various data types, Property, Map, Map of Objects .
 */
public class PublishHelper {
	private final BasePublisher publisher;
        
	/**
	 * Holds properties that have already been published. A repeated publish of an equal property
	 * is skipped, even when the topic is different.
	 */
	private final List<Property<String>> list = new ArrayList<Property<String>>();
	private ABasePublisherData<Map<String, String>> basePublisherData = null;
	private ABasePublisherData<Map<Object, Object>> objPublisherData = null;

	private Map<String, String> dataMap;
	private Map<Object, Object> dataObjMap;

	public PublishHelper(IModuleController modController) {
		this.publisher = new BasePublisher(modController);
	}


	public void publish(ABasePublisherData<?> publisherData) {
		publisher.publish(publisherData);
	}

	public void publish(String topic, Property<String> value) {
		if (!list.contains(value)) {
			PropertyPublisherData data = new PropertyPublisherData(topic, value);
			publisher.publish(data);
			list.add(value);
		}
	}

	/**
	 * Only the first call publishes, and it uses that call's topic. Later calls store the new map
	 * and call notifyChanged, and their topic argument is ignored.
	 */
	public void publishMap(String topic, Map<String, String> keyvalueMap) {

		dataMap = keyvalueMap;
		if (null == basePublisherData) {
			basePublisherData = new ABasePublisherData<Map<String, String>>(topic) {

				// Returns whatever dataMap holds at the time of the request, for any requested
				// topic.
				@Override
				public Map<String, String> getData(String topic) {
					return dataMap;
				}

			};
			publisher.publish(basePublisherData);
		} else
			basePublisherData.notifyChanged();

	}

	/**
	 * Follows the same first-call-publishes pattern as publishMap, using a separate field and a
	 * separate publisher data object.
	 */
	public void publishDataObjMap(String topic, Map<Object, Object> dataobjMap) {

		dataObjMap = dataobjMap;
		if (null == objPublisherData) {
			objPublisherData = new ABasePublisherData<Map<Object, Object>>(topic) {

				@Override
				public Map<Object, Object> getData(String string) {
					return dataObjMap;
				}

			};
			publisher.publish(objPublisherData);
		} else
			objPublisherData.notifyChanged();

	}

}

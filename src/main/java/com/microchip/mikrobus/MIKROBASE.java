/*
 * Registers a Mikro-E Click module with the host framework: the constructor names its group and
 * its controller and viewer classes, and the other methods report its category, name and device
 * support. createNewViewer builds a viewer for any given module by reflection. It calls that
 * viewer class's static createViewer(IModule, ClassLoader) and then bind on the result, and it
 * logs and returns null when loading fails.
 */
package com.microchip.mikrobus;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.module.AModule;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.service.BaseLoggingService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*
 * MIKROBASE Module for Mikro-E Clicks.
 */

public class MIKROBASE extends AModule {

	
	/**
	 * Protected so subclasses can replace it; getDefaultCategory appends it, giving "Mikro-E
	 * Clicks/Miscellaneous" by default.
	 */
	protected String subCategory = "Miscellaneous";

    /*
     * This function defines the controller and viewer used
     */
    public MIKROBASE() {
    	group = "Mikro-E Clicks";
    	controllerClass = MIKROBASEController.class;
        viewerClass = MIKROBASEViewer.class;
    }

    /*
     * This function dictates the category of the viewer
     */
    public String getDefaultCategory() {
        return "Mikro-E Clicks/" + subCategory;
    }
       
    /*
     * This function dictates the name of the viewer
     */
    @Override
    public String getName() {
        return "Mikro-E Clicks";
    }

    /*
     * This function indicates what devices are supported by this module
     */
    @Override
    public boolean supports(DeviceDescription device) {
        String devName = device.getName().toLowerCase();
        // Any device whose lowercased name contains "pic" anywhere is supported; for example,
        // "MyPic" becomes "mypic" and matches.
        return devName.matches(".*pic.*");
    }

    /*
     * This function returns the viewer
     */
    @Override
    public MIKROBASEViewer getViewer() {
        return (MIKROBASEViewer)super.getViewer();
    }

    
    public IModuleViewer createNewViewer(IModule module) {
	    if (module == null) // if no module, then return
	        return null;
	
	    // This local name shadows the inherited viewerClass field, and the class comes from the
	    // given module's current viewer instance, not from this module's settings.
	    Class<?> viewerClass = module.getViewer().getClass();
	    IModuleViewer viewer = null;
	    
	    if(null == viewerClass)
	    {
		    BaseLoggingService.Log.Fine(AModule.class, "Viewer class is null for " + group);
		    return null;
	    }
	    if (!(IModuleViewer.class.isAssignableFrom(viewerClass))) {
	        BaseLoggingService.Log.Error(AModule.class, "Viewer type mismatch for " + group);
	        throw new RuntimeException("Invalid viewer class type. Class " + viewerClass.getName() + " is not of type IModuleViewer");
	    }
	    try {
	    	BaseLoggingService.Log.Fine(AModule.class, "Loading viewer for " + viewerClass.getName());
	        // The target viewer class must expose a public static createViewer(IModule,
	        // ClassLoader), and invoke passes null as the receiver because that method is static.
	        Method createViewerMethod = viewerClass.getMethod("createViewer", IModule.class, ClassLoader.class);
	        viewer = (IModuleViewer)createViewerMethod.invoke(null, module, module.getClass().getClassLoader());
	        if (viewer != null) {
		    	BaseLoggingService.Log.Fine(AModule.class, "   Calling bind ");
	            viewer.bind(module);
	        } else {
	        	BaseLoggingService.Log.Error(module, "Creating viewer returned null");
	        }

	    } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
	        // For an InvocationTargetException the cause is the exception thrown inside
	        // createViewer, so its message is logged instead of the wrapper's.
	        if (ex.getCause() == null) {
	        	BaseLoggingService.Log.LogException(AModule.class, "Error: Loading " + viewerClass.getName() + " Cause --> " + ex.getMessage(), ex);
	        } else {
	        	BaseLoggingService.Log.LogException(AModule.class, "Error: Loading " + viewerClass.getName() + " Cause --> " + ex.getCause().getMessage(), ex);
	        }
	    }
	    if (null == viewer) {
	    	BaseLoggingService.Log.Fine(AModule.class, "   Failure ");
	    } else {
	    	BaseLoggingService.Log.Fine(AModule.class, "   Success ");
	    }
	    return viewer;
	}

	public int getSupportLevel() {
		return 10;
	}
	
    
}

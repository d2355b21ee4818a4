/* Host example: shows a click's screen in a window, as MCC does (a stand-in for MCC). */
package com.microchip.mcc.host;

import com.microchip.mcc.core.module.AModule;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

/** Opens a module's screen through its viewer class and keeps it open until the window is closed. */
public final class ViewerWindow {

    private ViewerWindow() {
    }

    public static void show(IModule module) {
        CountDownLatch closed = new CountDownLatch(1);
        AtomicReference<RuntimeException> failure = new AtomicReference<>();
        runOnFxThread(() -> {
            try {
                Node root = openScreen(module).getRootNode();
                Stage stage = new Stage();
                stage.setTitle(module.getName());
                stage.setScene(new Scene(root instanceof Parent ? (Parent) root : new StackPane(root)));
                stage.setOnHidden(event -> closed.countDown());
                stage.show();
            } catch (RuntimeException ex) {
                failure.set(ex);
                closed.countDown();
            }
        });
        try {
            closed.await();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        if (failure.get() != null) {
            throw failure.get();
        }
    }

    /**
     * Opens the module's screen as MCC does: its viewer class's static createViewer(IModule, ClassLoader), then
     * bind(module) on the viewer returned. Call it on the JavaFX thread.
     */
    public static IModuleViewer openScreen(IModule module) {
        Class<? extends IModuleViewer> viewerClass = ((AModule) module).getViewerClass();
        IModuleViewer viewer;
        try {
            viewer = (IModuleViewer) viewerClass.getMethod("createViewer", IModule.class, ClassLoader.class)
                    .invoke(null, module, module.getClass().getClassLoader());
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause
                    : new IllegalStateException("Cannot open the screen of " + module.getName(), cause);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot open the screen of " + module.getName(), ex);
        }
        viewer.bind(module);
        return viewer;
    }

    /** Starts the JavaFX platform if it is not running, and runs the work on its thread. */
    public static void runOnFxThread(Runnable work) {
        Platform.setImplicitExit(false);
        try {
            Platform.startup(work);
        } catch (IllegalStateException alreadyRunning) {
            Platform.runLater(work);
        }
    }
}

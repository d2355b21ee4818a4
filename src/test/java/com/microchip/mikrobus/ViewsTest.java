/*
 * Opens each click's screen on the JavaFX thread through ViewerWindow and checks a round trip
 * between one bound control and its token. Setting the control must change the token, and setting
 * the token back through the token store must change the control. Binding finds that control by
 * reading @MCCCustomToken fields of the viewer class and wraps ComboBox, CheckBox, TextField,
 * Slider and ToggleGroup controls in three functions: set, read and pick another value. onFx runs
 * each block of UI work on the JavaFX thread and hands back its result or its failure to the test
 * thread. Two further tests check the base screen's configuration tab and SPI pane, and that the
 * Gyro click's bus buttons change the generated code.
 */
package com.microchip.mikrobus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.AModule;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleController.AModuleController;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.host.HostExample;
import com.microchip.mcc.host.ViewerWindow;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Labeled;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/** Each click's screen opens as the host opens it, and its bound controls follow their tokens both ways. */
class ViewsTest {

    /**
     * Sorted so the parameterised cases run in a fixed, readable order whatever order the host
     * returns the modules in.
     */
    static Stream<String> clicks() {
        return HostExample.openProject("PIC18F47K40").stream().map(IModule::getName).sorted();
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("clicks")
    void screenOpensAndAControlFollowsItsToken(String clickName) throws Exception {
        MIKROBASEController controller = ClickTestSupport.load(clickName);
        IModule module = controller.getModule();
        onFx(() -> {
            MIKROBASEViewer base = (MIKROBASEViewer) ViewerWindow.openScreen(module);
            assertSame(base, module.getViewer());
            // The click's own view is the first child of the click pane, and the fields are looked
            // up by id beneath it.
            Node clickRoot = base.clickPane.getChildren().get(0);
            Binding binding = Stream.of(((AModule) module).getViewerClass().getDeclaredFields())
                    .map(field -> Binding.of(field, clickRoot, controller)).filter(Objects::nonNull).findFirst()
                    .orElseGet(() -> Binding.of(base.generateExampleCheckbox, "generateExample", controller));
            assertNotNull(binding, "no bound control on the screen of " + clickName);
            String original = binding.tokenValue();
            String changed = binding.otherValue.get();
            binding.toControl.accept(changed);
            assertEquals(changed, binding.tokenValue(), clickName + ": control -> " + binding.key.getName());
            controller.tokenStore.setValue(binding.key, original);
            assertEquals(original, binding.shown.get(), clickName + ": " + binding.key.getName() + " -> control");
            return null;
        });
    }

    @Test
    void baseScreenDropsAnEmptyConfigurationAndHidesUncheckedSubPanes() throws Exception {
        // Compass2's screen is expected to have an empty configuration, so its configuration tab
        // must be left out of the tab pane.
        MIKROBASEController compass = ClickTestSupport.load("Compass2");
        onFx(() -> {
            MIKROBASEViewer base = (MIKROBASEViewer) ViewerWindow.openScreen(compass.getModule());
            assertFalse(base.parentPane.getTabs().contains(base.configurationTab));
            return null;
        });
        MIKROBASEController adc = ClickTestSupport.load("ADC");
        onFx(() -> {
            MIKROBASEViewer base = (MIKROBASEViewer) ViewerWindow.openScreen(adc.getModule());
            assertTrue(base.parentPane.getTabs().contains(base.configurationTab));
            assertTrue(base.spiCheckbox.isSelected() && base.SPIPane.isVisible());
            // Unticking must hide the SPI pane at once, within the same FX block, with no further
            // pulse.
            base.spiCheckbox.setSelected(false);
            assertFalse(base.SPIPane.isVisible());
            return null;
        });
    }

    @Test
    void gyroScreenChoosesTheBus(@TempDir File out) throws Exception {
        MIKROBASEController gyro = ClickTestSupport.load("Gyro");
        // The array carries the buttons out of the first FX block so the second block can fire
        // them again after generation has run on the test thread.
        RadioButton[] buttons = new RadioButton[2];
        onFx(() -> {
            Node clickRoot = ((MIKROBASEViewer) ViewerWindow.openScreen(gyro.getModule())).clickPane.getChildren().get(0);
            buttons[0] = (RadioButton) clickRoot.lookup("#spiRadioButton");
            buttons[1] = (RadioButton) clickRoot.lookup("#i2cRadioButton");
            assertTrue(buttons[1].isSelected() && !buttons[0].isSelected());
            // Firing the SPI button must clear the I2C button, so the two are expected to share
            // one toggle group.
            buttons[0].fire();
            assertFalse(buttons[1].isSelected());
            return null;
        });
        String spi = ClickTestSupport.generate(out);
        assertTrue(spi.contains("SPI1_exchangeByte") && !spi.contains("GYRO_I2C_ADDRESS"), spi);
        // With SPI chosen, the click must also ask for a chip select pin.
        assertTrue(gyro.getNotifications().stream().anyMatch(n -> n.propertyDescription().get().equals("Select a SPI chip select pin")));
        onFx(() -> {
            buttons[1].fire();
            return null;
        });
        String i2c = ClickTestSupport.generate(out);
        assertTrue(i2c.contains("#define GYRO_I2C_ADDRESS (0xD6 >> 1)") && !i2c.contains("SPI1_exchangeByte"), i2c);
    }

    /** A control bound to a token: how to change it, what it shows, and another value it can take. */
    private static final class Binding {
        /**
         * Set once at construction; toControl, shown and otherValue are filled in afterwards by
         * of(Object, ...) according to the kind of control.
         */
        final AModuleController controller;
        final CustomKey key;
        Consumer<String> toControl;
        Supplier<String> shown;
        Supplier<String> otherValue;

        private Binding(AModuleController controller, CustomKey key) {
            this.controller = controller;
            this.key = key;
        }

        String tokenValue() {
            // String.valueOf turns a missing value into "null", so comparisons never throw.
            return String.valueOf(controller.tokenStore.getValue(key));
        }

        static Binding of(Field field, Node clickRoot, AModuleController controller) {
            MCCCustomToken token = field.getAnnotation(MCCCustomToken.class);
            // Returns null for fields without the annotation or whose token name has no custom
            // key, so the field scan in the test moves on to the next field.
            if (token == null || controller.getTokenManager().getCustomKeyForName(token.value()) == null) {
                return null;
            }
            // A ToggleGroup is not a Node and cannot be looked up by id, so it is reached through
            // its radio buttons. Every other control must carry an id equal to the field name.
            Object control = field.getType() == ToggleGroup.class ? groupOf(clickRoot, controller, token.value())
                    : clickRoot.lookup("#" + field.getName());
            return control == null ? null : of(control, token.value(), controller);
        }

        /** The group of the radio button showing the token's value. */
        private static ToggleGroup groupOf(Node clickRoot, AModuleController controller, String tokenName) {
            // Matches the token's current value against the radio buttons' labels; if no radio
            // button in a group carries that label, the result is null and the field gives no
            // Binding.
            String value = controller.getTokenManager().getValueForCustomKeyByName(tokenName);
            return clickRoot.lookupAll(".radio-button").stream().map(RadioButton.class::cast)
                    .filter(radio -> radio.getToggleGroup() != null && value.equals(radio.getText()))
                    .map(RadioButton::getToggleGroup).findFirst().orElse(null);
        }

        @SuppressWarnings("unchecked")
        static Binding of(Object control, String tokenName, AModuleController controller) {
            Binding b = new Binding(controller, controller.getTokenManager().getCustomKeyForName(tokenName));
            if (control instanceof ComboBox) {
                ComboBox<String> combo = (ComboBox<String>) control;
                // otherValue picks the first option that differs from the token's current value.
                // With fewer than two options there is none, so the combo box is skipped.
                List<String> options = controller.getTokenManager().getOptions(tokenName);
                b.toControl = combo::setValue;
                b.shown = combo::getValue;
                b.otherValue = () -> options.stream().filter(o -> !o.equals(b.tokenValue())).findFirst().orElseThrow();
                return options.size() < 2 ? null : b;
            } else if (control instanceof CheckBox) {
                CheckBox check = (CheckBox) control;
                // The token holds "enabled" or "disabled". Any other value unticks the box.
                b.toControl = value -> check.setSelected("enabled".equals(value));
                b.shown = () -> check.isSelected() ? "enabled" : "disabled";
                b.otherValue = () -> "enabled".equals(b.tokenValue()) ? "disabled" : "enabled";
            } else if (control instanceof TextField) {
                TextField text = (TextField) control;
                b.toControl = text::setText;
                b.shown = text::getText;
                b.otherValue = () -> otherText(b.tokenValue());
            } else if (control instanceof Slider) {
                Slider slider = (Slider) control;
                b.toControl = value -> slider.setValue(Double.parseDouble(value));
                // The shown value is rounded to a whole number. otherValue truncates the token and
                // adds one, so "50" and "50.7" both give "51".
                b.shown = () -> String.valueOf(Math.round(slider.getValue()));
                b.otherValue = () -> String.valueOf((long) Double.parseDouble(b.tokenValue()) + 1);
            } else if (control instanceof ToggleGroup) {
                ToggleGroup group = (ToggleGroup) control;
                // A value that matches no toggle leaves the selection unchanged.
                b.toControl = value -> group.getToggles().stream().filter(t -> value.equals(text(t))).findFirst().ifPresent(group::selectToggle);
                b.shown = () -> text(group.getSelectedToggle());
                b.otherValue = () -> group.getToggles().stream().map(ViewsTest.Binding::text).filter(t -> !t.equals(b.tokenValue())).findFirst().orElseThrow();
            } else {
                return null;
            }
            return b;
        }

        private static String text(Toggle toggle) {
            // A toggle's user data, when set, takes precedence over its label. No selection gives
            // null.
            return toggle == null ? null : toggle.getUserData() != null ? toggle.getUserData().toString() : ((Labeled) toggle).getText();
        }

        /** A different text of the same kind: the number one unit nearer zero (defaults sit inside their ranges), another hex digit, or a word. */
        private static String otherText(String value) {
            // Numbers move by one unit in their last decimal place: "100" gives "99", "2.50" gives
            // "2.49", "-3" gives "-2", and "0" (signum 0) gives "1".
            if (value.matches("-?\\d+(\\.\\d+)?")) {
                BigDecimal number = new BigDecimal(value);
                return (number.signum() > 0 ? number.subtract(number.ulp()) : number.add(number.ulp())).toPlainString();
            }
            if (value.isEmpty()) {
                return "1";
            }
            char last = value.charAt(value.length() - 1);
            // Only the last character changes, and it always changes: "0x01" gives "0x02", "0x1F"
            // gives "0x11", and "rate-" gives "ratex".
            char other = last == '1' ? '2' : Character.isLetterOrDigit(last) ? '1' : 'x';
            return value.substring(0, value.length() - 1) + other;
        }
    }

    /**
     * Blocks the calling thread for up to 30 seconds while work runs on the JavaFX thread. If it
     * takes longer, get throws a TimeoutException, which fails the test.
     */
    private static <T> T onFx(Callable<T> work) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        ViewerWindow.runOnFxThread(() -> {
            try {
                // Catching Throwable ensures the future is always completed, so a failed assertion
                // is reported as a failure rather than as a 30-second timeout.
                result.complete(work.call());
            } catch (Throwable ex) {
                result.completeExceptionally(ex);
            }
        });
        try {
            return result.get(30, TimeUnit.SECONDS);
        } catch (ExecutionException ex) {
            // Assertion failures are Errors and are rethrown as they are, so JUnit reports them as
            // failures. Other causes are rethrown as the Exception they were.
            if (ex.getCause() instanceof Error) {
                throw (Error) ex.getCause();
            }
            throw (Exception) ex.getCause();
        }
    }
}

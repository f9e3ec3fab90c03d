// Stand-in for Minecraft's player.
package net.minecraft;

public class class_1657 {
    private final float pitch;
    private final class_1799 mainHand, offHand;

    public class_1657(float pitch, class_1799 mainHand, class_1799 offHand) {
        this.pitch = pitch;
        this.mainHand = mainHand;
        this.offHand = offHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public float method_36455() {
        return pitch;
    }

    /**
     * Prints the text, where the game shows overlay text on the action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "action bar: " : "chat: ") + message);
    }
}

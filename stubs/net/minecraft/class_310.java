// Stand-in for Minecraft's client: its player and window, and a start that draws one HUD frame.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_1657 field_1724;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return new class_1041();
    }

    // `<pitch> <main-hand item> <off-hand item>`, or nothing for the title screen
    public static void main(String[] args) {
        if (args.length > 0) {
            INSTANCE.field_1724 = new class_1657(Float.parseFloat(args[0]), stack(args, 1), stack(args, 2));
        }
        // Draws one HUD frame and exits, unlike Minecraft's loop.
        new class_329(INSTANCE).method_1753(new class_332(), new class_9779());
    }

    private static class_1799 stack(String[] args, int index) {
        boolean windCharge = args.length > index && args[index].equals("wind_charge");
        return new class_1799(windCharge ? class_1802.field_49098 : new class_1792());
    }
}

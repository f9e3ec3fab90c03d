// Stand-in for Minecraft's text: a plain string.
package net.minecraft;

public class class_2561 {
    private final String text;

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_30163(String text) {
        return new class_2561(text);
    }

    @Override
    public String toString() {
        // Bare text, while Minecraft's text prints a longer debug form.
        return text;
    }
}

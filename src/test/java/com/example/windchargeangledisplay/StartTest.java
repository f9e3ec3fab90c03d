/*
 * Runs the mod end to end. Each case launches a separate game process that draws one HUD frame
 * from a given pitch and the items held. It then compares every printed line, both action-bar
 * texts and filled rectangles, with what the settings should produce.
 */
package com.example.windchargeangledisplay;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path gameDir;

    // Starts the game through the stand-in loader in a JVM of its own, as Mixin boots once per JVM
    private List<String> start(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.standin.Launcher"));
        Collections.addAll(command, args);
        // The temp folder is the working directory, so config/air-jump.json5 resolves inside it;
        // merged error output puts any stack trace into the compared lines.
        Process game = new ProcessBuilder(command).directory(gameDir.toFile()).redirectErrorStream(true).start();
        return new String(game.getInputStream().readAllBytes(), "UTF-8").lines().toList();
    }

    @Test
    void defaultsShowPitchAndImageWhileAWindChargeIsHeld() throws Exception {
        List<String> expected = new ArrayList<>(List.of("action bar: §a80.00°"));
        // The window's centre is (213, 120); each row of the white 44-pixel image is one run
        for (int y = 98; y < 142; y++) expected.add("fill 191 " + y + " 235 " + (y + 1) + " #8AFFFFFF");
        expected.add("action bar: §a80.00°");
        assertEquals(expected, start("80", "stone", "wind_charge"));
        // No wind charge in either hand, or no player at all when there are no arguments, prints
        // nothing.
        assertEquals(List.of(), start("80", "stone", "stone"));
        assertEquals(List.of(), start());
    }

    @Test
    void settingsFileReachesTheHud() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/air-jump.json5"), "{showPitch: false, indicatorType: 'SQUARE', "
                + "hexColor: '#FF0000', indicatorSize: 20, minPitch: 82.2, maxPitch: 76.5}");
        // The reversed pitch bounds are accepted; the 20-pixel square around (213, 120) is a
        // single fill in the parsed red, and showPitch false leaves the message empty.
        assertEquals(List.of("action bar: ", "fill 203 110 223 130 #88FF0000"), start("80", "stone", "wind_charge"));
        Files.writeString(gameDir.resolve("config/air-jump.json5"), "{minPitch: 70, maxPitch: 75}");
        // Pitch 80 lies outside 70–75, so the text turns §f white and nothing is drawn; a wind
        // charge in the off hand alone is enough.
        assertEquals(List.of("action bar: §f80.00°", "action bar: §f80.00°"), start("80", "wind_charge", "stone"));
    }
}

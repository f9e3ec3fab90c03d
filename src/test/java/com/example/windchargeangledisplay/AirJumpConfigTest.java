/*
 * Tests AirJumpConfig's two repairs of user input: turning a colour string into an ARGB int, and
 * putting the pitch bounds in order while widening a band that is too narrow.
 */
package com.example.windchargeangledisplay;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AirJumpConfigTest {
    @Test
    void parseHexColorTakesSixHexDigitsElseGreen() {
        // The six digits become the low 24 bits under a fixed 0x88 alpha; the leading # is
        // optional and letter case does not matter.
        assertEquals(0x88FF0000, AirJumpConfig.parseHexColor("#FF0000"));
        assertEquals(0x8812AB34, AirJumpConfig.parseHexColor("12ab34"));
        assertEquals(0x8800FF00, AirJumpConfig.parseHexColor("#F00"));
        assertEquals(0x8800FF00, AirJumpConfig.parseHexColor("#GG0000"));
        assertEquals(0x8800FF00, AirJumpConfig.parseHexColor(null));
    }

    @Test
    void fixRangeSwapsReversedBoundsAndWidensANarrowBand() {
        AirJumpConfig config = new AirJumpConfig();
        config.minPitch = 82.2f;
        config.maxPitch = 76.5f;
        config.fixRange();
        assertEquals(76.5f, config.minPitch);
        assertEquals(82.2f, config.maxPitch);
        config.maxPitch = 76.55f;
        config.fixRange();
        // With minPitch at 76.5, a max of 76.55 is raised to 76.6; the delta allows for float
        // rounding.
        assertEquals(76.6f, config.maxPitch, 1e-4f);
    }
}

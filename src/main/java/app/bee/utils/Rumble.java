/*
 * Vibration helper: init stores the system vibrator, and makePattern starts a chain of beats and
 * rests that playPattern plays once.
 */
package app.bee.utils;

import android.content.Context;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;

public class Rumble {
    private static Vibrator vibrator;

    public static void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static RumblePattern makePattern() {
        return new RumblePattern();
    }

    public static class RumblePattern {
        //vibrator pattern: starts with the pause before the first beat
        private List<Long> pattern = new ArrayList<>();

        private RumblePattern() {
            pattern.add(0L);
        }

        /**
         * Even indices are pauses and odd ones vibrations; a beat right after a beat inserts a
         * zero pause, e.g. beat(100).beat(100) gives [0, 100, 0, 100].
         */
        public RumblePattern beat(long ms) {
            if (pattern.size() % 2 == 0) {
                pattern.add(0L);
            }
            pattern.add(ms);
            return this;
        }

        /**
         * A rest after the opening pause or after another rest pads a zero-length beat: rest(50)
         * alone gives [0, 0, 50].
         */
        public RumblePattern rest(long ms) {
            if (pattern.size() % 2 == 1) {
                pattern.add(0L);
            }
            pattern.add(ms);
            return this;
        }

        public void playPattern() {
            long[] timings = new long[pattern.size()];
            for (int i = 0; i < timings.length; i++) {
                timings[i] = pattern.get(i);
            }
            // Repeat index -1 plays the pattern once; init must have run first, as vibrator is
            // otherwise null.
            vibrator.vibrate(timings, -1);
        }
    }
}

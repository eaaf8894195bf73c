/*
 * Runs aapt on the built APK and asserts that every field of R's nested classes appears in the
 * resource dump under its own id, type and name.
 */
package com.solsavia.tractorparkingfarm;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdIsPackedUnderItsName() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/app.apk").start();
        // The \A delimiter matches only at input start, so next() returns the whole aapt output as
        // one string.
        String dump = new Scanner(aapt.getInputStream()).useDelimiter("\\A").next();
        for (Class<?> type : R.class.getClasses()) {
            for (Field id : type.getFields()) {
                // For example, id 0x7f020001 in class drawable named icon gives "0x7f020001
                // com.solsavia.tractorparkingfarm:drawable/icon:".
                String line = String.format("0x%08x com.solsavia.tractorparkingfarm:%s/%s:",
                        id.getInt(null), type.getSimpleName(), id.getName());
                assertTrue(line, dump.contains(line));
            }
        }
    }
}

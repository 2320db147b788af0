/*
 * Checks that the generated build constants match what packaging wrote under target, which both
 * tests read relative to the working directory: the badging dump's opening identity and the linked
 * symbol list.
 */
package com.welvidex.hooked;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class AppTest {

    @Test
    public void linkedPackageHasBuildConfigIdentity() throws Exception {
        String badging = Files.readString(Path.of("target/badging.txt"));
        // The trailing space after versionName keeps a longer version name from passing as a
        // prefix.
        assertTrue(badging, badging.startsWith(String.format("package: name='%s' versionCode='%d' versionName='%s' ",
                BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)));
    }

    @Test
    public void everyIdInRIsTheLinkedId() throws Exception {
        String symbols = Files.readString(Path.of("target/R.txt"));
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // %08x pads to eight lowercase hex digits, so 127 renders as 0x0000007f.
                String line = String.format("int %s %s 0x%08x", type.getSimpleName(), field.getName(), field.getInt(null));
                // The appended newline requires the value to end its line in R.txt.
                assertTrue(line, symbols.contains(line + "\n"));
            }
        }
    }
}

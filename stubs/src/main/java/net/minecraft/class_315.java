// Stand-in for Minecraft's game options, read from the game folder's options.txt (key:value lines).
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_315 {
    public boolean field_21840;

    public class_315(File gameDir) {
        Path file = gameDir.toPath().resolve("options.txt");
        try {
            if (Files.exists(file)) {
                field_21840 = Files.readAllLines(file).contains("skipMultiplayerWarning:true");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

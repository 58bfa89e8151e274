package net.belvezo.deesse_ui_port;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game with the mod through the launcher in a JVM of its own (Mixin is set up once per
 * JVM), types the commands and gives back what it printed.
 */
public final class Launch {
    private Launch() {
    }

    /**
     * Starts the launcher in a new JVM on this JVM's class path, with the options after --gameDir.
     * It writes each command as one line of stdin and closes stdin before reading any output.
     */
    public static String run(Path gameDir, List<String> options, String... commands) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "launcher.Launcher", "--gameDir", gameDir.toString()));
        command.addAll(options);
        // Errors go to the test's own stderr, so the text returned holds stdout only.
        Process game = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (OutputStream in = game.getOutputStream()) {
            in.write((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        // This blocks until the game closes its output, so the 60 second wait only starts after
        // that.
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(game.waitFor(60, TimeUnit.SECONDS), "the game did not stop");
        return out;
    }
}

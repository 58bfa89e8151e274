/*
 * Shows a screen with a row of three buttons at height 40 and a small back button, under a light
 * bar titled PLAY. method_25426 creates the buttons, and the world button's label carries the
 * count from getWorldCount, which scans the saves folder each time the buttons are built. Each row
 * button passes a new screen to method_1507, with this screen as that screen's parent. The back
 * button and method_25419 both return to the screen given to the constructor, while method_25394
 * paints the bar over the base rendering and then draws the kept backButton again.
 */
package net.belvezo.deesse_ui_port.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.belvezo.deesse_ui_port.DeesseUIPack;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_4325;
import net.minecraft.class_437;
import net.minecraft.class_4749;
import net.minecraft.class_500;
import net.minecraft.class_526;

public class CustomPlayScreen extends class_437 {

	/**
	 * Set once by the constructor and handed to method_1507 by method_25419, so closing this
	 * screen goes back to it.
	 */
	protected final class_437 lastScreen;

	private static final class_2960 MINECRAFT_TEN = DeesseUIPack.id("ten");
	/**
	 * Built once from field_24360 with only the font id changed; the render lambda returns it
	 * outright, so it replaces the literal's own style rather than merging with it.
	 */
	private static final class_2583 TITLE_STYLE = class_2583.field_24360.method_27704(MINECRAFT_TEN);

	/**
	 * Kept in a field as well as added, so method_25394 can draw it a second time above the title
	 * bar.
	 */
	private class_4185 backButton;

	public CustomPlayScreen(class_437 lastScreen) {
		super(class_2561.method_43470("Play"));
		this.lastScreen = lastScreen;
	}

	/**
	 * Counts only the folders under saves in field_1697 that hold a level.dat, so three worlds
	 * plus one empty folder and one loose file give 3. A missing saves folder gives 0, and so does
	 * an IOException while listing, after its trace is printed.
	 */
	public static int getWorldCount() {
		Path savesPath = class_310.method_1551().field_1697
				.toPath()
				.resolve("saves");

		if (!Files.exists(savesPath)) return 0;

		// try-with-resources closes the directory stream even on error, and the long count is
		// narrowed to int.
		try (Stream<Path> paths = Files.list(savesPath)) {
			return (int) paths.filter(Files::isDirectory)
					.filter(dir -> Files.exists(dir.resolve("level.dat")))
					.count();
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * The world count is read only here, so its label stays unchanged until this method runs
	 * again.
	 */
	protected void method_25426() {
		this.method_37063(class_4185.method_46430(class_2561.method_43470(class_2561.method_43471("play.worlds").getString() + " (" + getWorldCount() + ")"), button -> {
			this.field_22787.method_1507(new class_526(this));
		}).method_46434(40, 40, 120, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43471("play.realms"), button -> {
			this.field_22787.method_1507(new class_4325(this));
		}).method_46434(160, 40, 120, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43471("play.servers"), button -> {
			// The option field_21840 picks the screen: class_500 when it is true, class_4749
			// otherwise.
			class_437 screen = this.field_22787.field_1690.field_21840 ? new class_500(this) : new class_4749(this);
			this.field_22787.method_1507(screen);
		}).method_46434(280, 40, 120, 20).method_46431());
		backButton = class_4185.method_46430(class_2561.method_43471("gui.back"), button -> method_25419()).method_46434(0, 0, 20, 19).method_46431();
		DeesseUIPack.LOGGER.info("Window Dimensions: " + field_22789 + "x" + field_22790 + ".");
		this.method_37063(backButton);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		class_2561 titleText = class_2561.method_43470("PLAY").method_27694(style -> TITLE_STYLE);
		// Filled after super has drawn, so this band hides whatever the base rendering put in the
		// top 20 rows, which is why backButton is drawn again at the end.
		context.method_25294(0, 0, field_22789, 20, 0xFFE6E8EB);
		// Push and pop keep the title translation from shifting the back button drawn afterwards.
		context.method_51448().pushMatrix();
		// Centers the title horizontally at y 5: with a width of 427 and method_27525 giving 30,
		// the x offset is 213 - 15 = 198.
		context.method_51448().translate((int) (field_22789 / 2f) - (int) (this.field_22787.field_1772.method_27525(titleText) / 2f), 5);
		context.method_51439(this.field_22787.field_1772, titleText, 0, 0, 0xFF000000, false);
		context.method_51448().popMatrix();
		backButton.method_25394(context, mouseX, mouseY, deltaTicks);
	}

	@Override
	public void method_25419() {
		this.field_22787.method_1507(lastScreen);
	}

}

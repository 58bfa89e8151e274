/*
 * Client HUD for the mod. At client start it registers the partitioned config with AutoConfig and
 * adds two HUD layers: one drawn just before the vanilla chat and one added last. The first draws,
 * at the bottom left, a tiled panel holding compass, clock and an optional recovery compass, and
 * above it a counter of occupied main inventory slots. The second draws a 9x3 grid of the player's
 * inventory at the bottom right, top right or top left. Both layers read the config afresh on each
 * call and rebuild their components every frame, so option changes show on the next frame.
 */
package net.belvezo.deesse_ui_port.client;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.belvezo.deesse_ui_port.DeesseUIPack;
import net.belvezo.deesse_ui_port.DeesseUIPackConfig;
import net.belvezo.deesse_ui_port.client.hud.ClockComponent;
import net.belvezo.deesse_ui_port.client.hud.CompassComponent;
import net.belvezo.deesse_ui_port.client.hud.ItemComponent;
import net.belvezo.deesse_ui_port.client.hud.RecoveryCompassComponent;
import net.belvezo.deesse_ui_port.config.HudModuleConfig;
import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.jetbrains.annotations.NotNull;

public class HudRenderingEntrypoint implements ClientModInitializer {

    /**
     * The config is registered first because both layers call AutoConfig.getConfigHolder every
     * frame. Anchoring to CHAT draws the first layer earlier, so the chat is painted over it.
     */
    public void onInitializeClient() {
        AutoConfig.register(DeesseUIPackConfig.class, PartitioningSerializer.wrap(JanksonConfigSerializer::new));
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, class_2960.method_60655(DeesseUIPack.MOD_ID, "before_chat"), HudRenderingEntrypoint::render);
        // addLast puts the inventory grid after the layers already registered, so it draws over
        // them.
        HudElementRegistry.addLast(class_2960.method_60655(DeesseUIPack.MOD_ID, "inventory_hud"), HudRenderingEntrypoint::renderInventoryHud);
    }

    /**
     * Counts all 36 main inventory slots (0–35, hotbar included); returns 0 when there is no
     * player.
     */
    public static int countOccupiedInventorySlots(class_310 client) {
        if (client.field_1724 == null) return 0;
        class_1661 inv = client.field_1724.method_31548();
        int count = 0;
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inv.method_5438(i);
            // A slot counts once whenever its stack is not empty, whatever its size: a slot with 1
            // item and a slot with 64 items each add 1.
            if (!stack.method_7960()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Builds a 20 px tall panel, flush with the bottom edge, from a 160x32 texture. Each row takes
     * a left cap from u=0, repeated fill tiles from u=8 and a right cap from u=152. The rows come
     * from v=0 (top, 8 px tall), v=16 (middle, 4 px tall) and v=24 (bottom, 8 px tall). The panel
     * is 40 px wide, or 60 px when the recovery compass is shown.
     */
    private static void drawClockCompassBg(@NotNull class_332 context, class_2960 texture) {
        DeesseUIPackConfig config = AutoConfig.getConfigHolder(DeesseUIPackConfig.class).getConfig();
        boolean recoveryCompass = config.getHudModule().getEnabled().recoveryCompass;

        // bottom row
        context.method_25302(class_10799.field_56883, texture, 0, context.method_51443() - 8, 0, 24, 8, 8, 8, 8, 160, 32);
        // The fill tiles reuse the same 8x8 source at u=8; only x changes, in steps of 8 px.
        context.method_25302(class_10799.field_56883, texture, 8, context.method_51443() - 8, 8, 24, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 16, context.method_51443() - 8, 8, 24, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 24, context.method_51443() - 8, 8, 24, 8, 8, 8, 8, 160, 32);

        // The recovery compass needs 20 px more: two more 8 px tiles plus a 4 px slice at x=48 put
        // the right cap at x=52, so the panel ends at 60 and holds three 20 px widgets.
        if (recoveryCompass) {
            context.method_25302(class_10799.field_56883, texture, 32, context.method_51443() - 8, 8, 24, 8, 8, 8, 8, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 40, context.method_51443() - 8, 8, 24, 8, 8, 8, 8, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 48, context.method_51443() - 8, 8, 24, 4, 8, 4, 8, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 52, context.method_51443() - 8, 152, 24, 8, 8, 8, 8, 160, 32);
        } else {
            // Without it the right cap sits at x=32, which closes the panel at 40 px, enough for
            // compass and clock.
            context.method_25302(class_10799.field_56883, texture, 32, context.method_51443() - 8, 152, 24, 8, 8, 8, 8, 160, 32);
        }


        // middle row
        context.method_25302(class_10799.field_56883, texture, 0, context.method_51443() - 12, 0, 16, 8, 4, 8, 4, 160, 32);
        // The middle row is only 4 px tall and spans height-12 to height-8, joining the top row
        // (height-20 to height-12) to the bottom row.
        context.method_25302(class_10799.field_56883, texture, 8, context.method_51443() - 12, 8, 16, 8, 4, 8, 4, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 16, context.method_51443() - 12, 8, 16, 8, 4, 8, 4, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 24, context.method_51443() - 12, 8, 16, 8, 4, 8, 4, 160, 32);

        if (recoveryCompass) {
            context.method_25302(class_10799.field_56883, texture, 32, context.method_51443() - 12, 8, 16, 8, 4, 8, 4, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 40, context.method_51443() - 12, 8, 16, 8, 4, 8, 4, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 48, context.method_51443() - 12, 8, 16, 4, 4, 4, 4, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 52, context.method_51443() - 12, 152, 16, 8, 4, 8, 4, 160, 32);
        } else {
            context.method_25302(class_10799.field_56883, texture, 32, context.method_51443() - 12, 152, 16, 8, 4, 8, 4, 160, 32);
        }

        // top row
        context.method_25302(class_10799.field_56883, texture, 0, context.method_51443() - 20, 0, 0, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 8, context.method_51443() - 20, 8, 0, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 16, context.method_51443() - 20, 8, 0, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 24, context.method_51443() - 20, 8, 0, 8, 8, 8, 8, 160, 32);

        if (recoveryCompass) {
            context.method_25302(class_10799.field_56883, texture, 32, context.method_51443() - 20, 8, 0, 8, 8, 8, 8, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 40, context.method_51443() - 20, 8, 0, 8, 8, 8, 8, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 48, context.method_51443() - 20, 8, 0, 4, 8, 4, 8, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 52, context.method_51443() - 20, 152, 0, 8, 8, 8, 8, 160, 32);
        } else {
            context.method_25302(class_10799.field_56883, texture, 32, context.method_51443() - 20, 152, 0, 8, 8, 8, 8, 160, 32);
        }
    }

    /**
     * Uses the same tiling as drawClockCompassBg, with its rows at height-42, height-34 and
     * height-30. The panel spans height-42 to height-22, which leaves a 2 px gap above the
     * clock/compass panel. Its width follows the digit count of occupiedStr.
     */
    private static void drawEmptyInventorySlotCounterBg(@NotNull class_332 context, class_2960 texture, String occupiedStr) {
        // bottom row
        context.method_25302(class_10799.field_56883, texture, 0, context.method_51443() - 30, 0, 24, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 8, context.method_51443() - 30, 8, 24, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 16, context.method_51443() - 30, 8, 24, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 24, context.method_51443() - 30, 8, 24, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 32, context.method_51443() - 30, 8, 24, 8, 8, 8, 8, 160, 32);

        // Counts of 10 to 36 have two digits, so one extra fill tile at x=40 moves the cap to
        // x=48. The panel then grows from 48 to 56 px, to fit "12/36" where "7/36" fits in 48.
        if (occupiedStr.length() > 1) {
            context.method_25302(class_10799.field_56883, texture, 40, context.method_51443() - 30, 8, 24, 8, 8, 8, 8, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 48, context.method_51443() - 30, 152, 24, 8, 8, 8, 8, 160, 32);
        } else {
            context.method_25302(class_10799.field_56883, texture, 40, context.method_51443() - 30, 152, 24, 8, 8, 8, 8, 160, 32);
        }

        // middle row
        context.method_25302(class_10799.field_56883, texture, 0, context.method_51443() - 34, 0, 16, 8, 4, 8, 4, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 8, context.method_51443() - 34, 8, 16, 8, 4, 8, 4, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 16, context.method_51443() - 34, 8, 16, 8, 4, 8, 4, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 24, context.method_51443() - 34, 8, 16, 8, 4, 8, 4, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 32, context.method_51443() - 34, 8, 16, 8, 4, 8, 4, 160, 32);

        if (occupiedStr.length() > 1) {
            context.method_25302(class_10799.field_56883, texture, 40, context.method_51443() - 34, 8, 16, 8, 4, 8, 4, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 48, context.method_51443() - 34, 152, 16, 8, 4, 8, 4, 160, 32);
        } else {
            context.method_25302(class_10799.field_56883, texture, 40, context.method_51443() - 34, 152, 16, 8, 4, 8, 4, 160, 32);
        }

        // top row
        context.method_25302(class_10799.field_56883, texture, 0, context.method_51443() - 42, 0, 0, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 8, context.method_51443() - 42, 8, 0, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 16, context.method_51443() - 42, 8, 0, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 24, context.method_51443() - 42, 8, 0, 8, 8, 8, 8, 160, 32);
        context.method_25302(class_10799.field_56883, texture, 32, context.method_51443() - 42, 8, 0, 8, 8, 8, 8, 160, 32);

        if (occupiedStr.length() > 1) {
            context.method_25302(class_10799.field_56883, texture, 40, context.method_51443() - 42, 8, 0, 8, 8, 8, 8, 160, 32);
            context.method_25302(class_10799.field_56883, texture, 48, context.method_51443() - 42, 152, 0, 8, 8, 8, 8, 160, 32);
        } else {
            context.method_25302(class_10799.field_56883, texture, 40, context.method_51443() - 42, 152, 0, 8, 8, 8, 8, 160, 32);
        }
    }

    /**
     * Reads the three toggles on every frame. It creates the widgets at placeholder positions and
     * moves them to their real spots just before drawing.
     */
    private static void render(class_332 context, class_9779 tickCounter) {
        DeesseUIPackConfig config = AutoConfig.getConfigHolder(DeesseUIPackConfig.class).getConfig();
        boolean emptyInventorySlotCounter = config.getHudModule().getEnabled().emptyInventorySlotCounter();
        boolean clockCompass = config.getHudModule().getEnabled().clockCompass();
        boolean recoveryCompass = config.getHudModule().getEnabled().recoveryCompass();

        CompassComponent compass = new CompassComponent(0, 0);
        ClockComponent clock = new ClockComponent(20, 0);
        RecoveryCompassComponent recoveryCompassComponent = new RecoveryCompassComponent(0, 0);

        // The texture is shared by both panels. The 160x32 size passed in every draw call must
        // match this image.
        class_2960 texture = DeesseUIPack.id("textures/gui/sprites/toast/bg.png");

        class_310 client = class_310.method_1551();

        // countOccupiedInventorySlots returns 0 when there is no player, so the counter then reads
        // "0/36".
        int occupied = countOccupiedInventorySlots(client);
        // Only the length of this string is used, to choose the counter panel's width.
        String occupiedStr = occupied + "";

        if (clockCompass) {

            // The background is drawn before the widgets so that they appear on top of it.
            drawClockCompassBg(context, texture);

            // When the recovery compass takes the first 20 px slot, compass and clock each move
            // one slot right: to x=20 and x=40 instead of 0 and 20.
            int bgOffset = recoveryCompass ? 20 : 0;

            if (recoveryCompass) {
                // Only Y is set, so the recovery compass keeps x=0 from its constructor and fills
                // the left slot.
                recoveryCompassComponent.setY(context.method_51443() - 20);
                recoveryCompassComponent.render(context);
            }
            compass.setPosition(bgOffset, context.method_51443() - 20);
            compass.render(context);

            clock.setPosition(20 + bgOffset, context.method_51443() - 20);
            clock.render(context);
        }

        // The counter is drawn independently of clockCompass. Its panel sits at a fixed height, so
        // turning the clock/compass off leaves an empty 20 px band below it.
        if (emptyInventorySlotCounter) {

            drawEmptyInventorySlotCounterBg(context, texture, occupiedStr);

            // inventory icon followed by the occupied slot count
            context.method_25290(
                    class_10799.field_56883,
                    class_2960.method_60655(DeesseUIPack.MOD_ID, "textures/gui/inventory_icon.png"),
                    0,
                    context.method_51443() - 39,
                    0f,
                    0f,
                    19,
                    13,
                    19,
                    13
            );

            // The text starts at x=20, just right of the 19 px icon. At 36/36 it turns opaque red
            // (0xFFFF5555); any other count is opaque white.
            context.method_51433(
                    client.field_1772,
                    occupied + "/36",
                    20,
                    context.method_51443() - 35,
                    occupied == 36 ? 0xFFFF5555 : 0xFFFFFFFF,
                    true
            );
        }
    }

    /**
     * The method returns at once without a player, because every cell reads that player's
     * inventory. After that, the grid is drawn only when inventoryHud is on.
     */
    public static void renderInventoryHud(class_332 context, class_9779 tickCounter) {
        if (class_310.method_1551().field_1724 == null) return;
        DeesseUIPackConfig config = AutoConfig.getConfigHolder(DeesseUIPackConfig.class).getConfig();
        boolean inventoryHud = config.getHudModule().getEnabled().inventoryHud();
        HudModuleConfig.InventoryHudPosition inventoryHudPosition = config.getHudModule().getEnabled().inventoryHudPosition();

        class_2960 inventoryTexture = DeesseUIPack.id("textures/gui/inventory_slot.png");
        // One ItemComponent serves all 27 cells. Its starting item is replaced through setItem
        // before each render.
        ItemComponent itemInventory = new ItemComponent(new class_1799(class_1802.field_8861), 0, 0);

        // 9 columns by 3 rows. Cells are 17 px apart: a 16 px slot plus a 1 px gap.
        int maxX = 9;
        int maxY = 3;
        int posX = 0, posY = 0;

        if (inventoryHud) {
            // x and y step in pixels (0, 17, 34, ...) rather than cell indexes; x/17 and y/17 give
            // back the column and the row.
            for (int y = 0; y < maxY * 17; y += 17) {
                for (int x = 0; x < maxX * 17; x += 17) {

                    // Each cell pushes the matrix so that the translate and scale for its count
                    // text are undone by popMatrix at the end of the cell.
                    context.method_51448().pushMatrix();

                    // Default layout: cells grow left and up from (width-20, height-20), so x=0,
                    // y=0 is the bottom-right cell.
                    posX = context.method_51421() - 20 - x;
                    posY = context.method_51443() - 20 - y;

                    // For the top positions, posY = 36 - y puts row 0 at 36, row 1 at 19 and row 2
                    // at 2, so row 0 stays the lowest row.
                    if (inventoryHudPosition == HudModuleConfig.InventoryHudPosition.TOP_RIGHT || inventoryHudPosition == HudModuleConfig.InventoryHudPosition.TOP_LEFT) {
                        posY = 20 - y + 16;
                    }

                    // For TOP_LEFT, posX = 140 - x runs from 140 down to 4 (140 - 136), keeping
                    // the same right-to-left column order as the default layout.
                    if (inventoryHudPosition == HudModuleConfig.InventoryHudPosition.TOP_LEFT) {
                        posX = 20 - x + 120;
                    }

                    context.method_25290(
                            class_10799.field_56883,
                            inventoryTexture,
                            posX,
                            posY,
                            0,
                            0,
                            16,
                            16,
                            16,
                            16
                    );

                    itemInventory.setX(posX);
                    itemInventory.setY(posY);
                    assert class_310.method_1551().field_1724 != null;
                    // The slot index is 35 - row*9 - column. Row 0, column 0 gives 35; row 2,
                    // column 8 gives 9. The grid therefore covers slots 9 to 35 and never reads 0
                    // to 8, with 9 to 17 across the top row from left to right.
                    class_1799 currentStack = class_310.method_1551().field_1724.method_31548().method_5438(35 - y / 17 * 9 - x / 17);
                    itemInventory.setItem(currentStack);

                    itemInventory.render(context, tickCounter);

                    // Single-digit counts are shifted 4 px further right than two-digit counts.
                    int addX = 0;

                    if (("" + currentStack.method_7947()).length() == 1) {
                        addX = 4;
                    }
                    // Only counts above 1 draw a number. It goes at slot x+8 (+4 for one digit)
                    // and slot y+10, using the same corner rules as the slot. Example: the
                    // bottom-right cell holding 5 gets (width-8, height-10).
                    if (currentStack.method_7947() > 1) {
                        posX = context.method_51421() - 20 - x + 8 + addX;
                        posY = context.method_51443() - 20 - y + 10;
                        if (inventoryHudPosition == HudModuleConfig.InventoryHudPosition.TOP_RIGHT || inventoryHudPosition == HudModuleConfig.InventoryHudPosition.TOP_LEFT) {
                            posY = 20 - y + 10 + 16;
                        }
                        if (inventoryHudPosition == HudModuleConfig.InventoryHudPosition.TOP_LEFT) {
                            posX = 20 - x + 8 + addX + 120;
                        }

                        // The translate and the 0.75 scale make the string at (0, 0) draw at
                        // three-quarter size with its top-left at (posX, posY).
                        context.method_51448().translate(posX, posY);
                        context.method_51448().scale(0.75f);
                        context.method_25303(class_310.method_1551().field_1772, "" + currentStack.method_7947(), 0, 0, 0xffffffff);
                    }
                    // The matrix is popped for every cell, including cells that drew no text, to
                    // balance the push at the start of the cell.
                    context.method_51448().popMatrix();
                }
            }
        }

    }
}

// Stand-in for Minecraft's title screen: the vanilla buttons the mod looks for. The second literal
// 20 in method_25426 is the Options button's height.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43471("narrator.screen.title"));
    }

    @Override
    protected void method_25426() {
        int x = this.field_22789 / 2 - 100;
        int y = this.field_22790 / 4 + 48;
        addButton("menu.singleplayer", x, y, 200, 20, button -> this.field_22787.method_1507(new class_526(this)));
        // This button does nothing here, while Minecraft's Options button opens the options
        // screen.
        addButton("menu.options", x, y + 72 + 12, 98, 20, button -> {
        });
        // Unlike Minecraft, this button is always active, has no disabled tooltip and never opens
        // the multiplayer warning screen first.
        addButton("menu.multiplayer", x, y + 24, 200, 20, button -> this.field_22787.method_1507(new class_500(this)));
        addButton("menu.online", x, y + 48, 200, 20, button -> this.field_22787.method_1507(new class_4325(this)));
        addButton("menu.quit", x + 102, y + 72 + 12, 98, 20, button -> this.field_22787.method_1592());
        method_37063(new class_8662(x - 24, y + 72 + 12, 20, 20, class_2561.method_43471("options.language"), button -> {
        }));
        addButton("title.credits", this.field_22789 - 100, this.field_22790 - 10, 98, 10, button -> {
        });
    }

    private void addButton(String key, int x, int y, int width, int height, class_4185.class_4241 onPress) {
        method_37063(class_4185.method_46430(class_2561.method_43471(key), onPress).method_46434(x, y, width, height).method_46431());
    }

    private class_2561 method_44692() {
        return this.field_22787.multiplayerDisabled ? class_2561.method_43471("title.multiplayer.disabled") : null;
    }
}

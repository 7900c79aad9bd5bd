/*
 * Registers a client command "hunger" that takes no arguments; running it queues, through the
 * class_310 instance's execute, a call that passes a new NoHungerScreen to method_1507.
 */
package org.cybelor.nohunger;

import com.mojang.brigadier.Command;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_310;

import org.cybelor.nohunger.client.gui.NoHungerScreen;

@Environment(EnvType.CLIENT)
public final class NoHungerClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
                ClientCommandManager.literal("hunger")
                        .executes(ctx -> {
                            // One class_310 instance both queues and runs the call.
                            class_310 client = class_310.method_1551();
                            client.execute(() -> client.method_1507(new NoHungerScreen()));
                            // Success is returned as soon as the call is queued, before
                            // method_1507 runs.
                            return Command.SINGLE_SUCCESS;
                        })
        ));
    }
}

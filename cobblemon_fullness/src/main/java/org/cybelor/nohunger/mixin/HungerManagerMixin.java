package org.cybelor.nohunger.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_310;

import org.cybelor.nohunger.NoHungerState;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1702.class)
public final class HungerManagerMixin {

    /**
     * Cancels the hunger update for the local player while the feature is enabled.
     */
    @Inject(method = "update", at = @At("HEAD"), cancellable = true)
    private void nohunger$freezeHunger(class_1657 player, CallbackInfo ci) {
        // When the feature is off, update always runs unchanged.
        if (!NoHungerState.isPreventHungerDecrease()) return;

        class_310 client = class_310.method_1551();
        // Without field_1724 the identity check below cannot run, so update proceeds normally.
        if (client.field_1724 == null) return;

        // Only apply while an integrated server is running.
        if (client.method_1576() == null) return;

        // Ensure this is the local player.
        if (!player.method_5667().equals(client.field_1724.method_5667())) return;

        // Cancelling at HEAD skips the whole body of update for this call only.
        ci.cancel();
    }
}

/*
 * Stops a Pokemon from counting as full: fullness is zeroed at the end of either feedPokemon
 * signature, and isFull is made to return false.
 */
package org.cybelor.cobblemon_fullness.mixin;

import org.cybelor.cobblemon_fullness.compat.CobblemonFullnessCompat;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.cobblemon.mod.common.pokemon.Pokemon", remap = false)
public abstract class CobblemonPokemonFullnessMixin {
	/**
	 * Two signatures are targeted; with require = 0, whichever one is absent is skipped without
	 * error.
	 */
	@Inject(method = "feedPokemon(I)V", at = @At("TAIL"), require = 0)
	private void cobblemon_fullness$afterFeedPokemonV1(int amount, CallbackInfo ci) {
		CobblemonFullnessCompat.clearFullness(this);
	}

	@Inject(method = "feedPokemon(IZ)V", at = @At("TAIL"), require = 0)
	private void cobblemon_fullness$afterFeedPokemonV2(int amount, boolean unused, CallbackInfo ci) {
		CobblemonFullnessCompat.clearFullness(this);
	}

	/**
	 * At HEAD with cancellable, setting the return value cancels the original body, so its own
	 * check never runs.
	 */
	@Inject(method = "isFull", at = @At("HEAD"), cancellable = true, require = 0)
	private void cobblemon_fullness$isFull(CallbackInfoReturnable<Boolean> cir) {
		cir.setReturnValue(false);
	}
}

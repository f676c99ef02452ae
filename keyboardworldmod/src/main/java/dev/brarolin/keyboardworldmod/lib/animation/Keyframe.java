package dev.brarolin.keyboardworldmod.lib.animation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.joml.Vector3f;

/** A single sample on a bone track. Rotation values are expressed in DEGREES. */
@Environment(EnvType.CLIENT)
public record Keyframe(float time, Vector3f value, Easing easing) {}

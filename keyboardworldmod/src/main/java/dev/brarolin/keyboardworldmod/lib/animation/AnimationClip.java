package dev.brarolin.keyboardworldmod.lib.animation;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** A named animation: per-bone timelines plus its total length and loop flag. */
@Environment(EnvType.CLIENT)
public record AnimationClip(String name, float length, boolean loop, Map<String, BoneTimeline> bones) {

    public BoneTimeline bone(String name) {
        // A bone the clip does not animate samples identity rather than null.
        return bones.getOrDefault(name, BoneTimeline.empty());
    }
}

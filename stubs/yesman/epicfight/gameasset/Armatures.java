// Stand-in for Epic Fight's Armatures: the biped's joints, in blocks from its feet.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.model.Armature;

public class Armatures {
    public static final Armature BIPED = new Armature(
            new String[] { "Root", "Torso", "Chest", "Head", "Thigh_R", "Thigh_L", "Tool_R", "Tool_L" },
            new float[][] { { 0, 0, 0 }, { 0, 0.75F, 0 }, { 0, 1.1F, 0 }, { 0, 1.5F, 0 }, { -0.12F, 0.75F, 0 }, { 0.12F, 0.75F, 0 }, { -0.35F, 0.8F, -0.1F }, { 0.35F, 0.8F, -0.1F } });
}

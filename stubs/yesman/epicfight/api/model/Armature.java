// Stand-in for Epic Fight's Armature: named joints and the rest pose of each.
package yesman.epicfight.api.model;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class Armature {
    private final String[] names;
    private final float[][] positions;

    /** Each joint is a name and its rest position. */
    public Armature(String[] names, float[][] positions) {
        this.names = names;
        this.positions = positions;
    }

    public Joint searchJointByName(String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) return new Joint(name, i);
        }
        return null;
    }

    public OpenMatrix4f[] getRestPoses() {
        OpenMatrix4f[] poses = new OpenMatrix4f[names.length];
        for (int i = 0; i < names.length; i++) {
            poses[i] = new OpenMatrix4f().translate(positions[i][0], positions[i][1], positions[i][2]);
        }
        return poses;
    }
}

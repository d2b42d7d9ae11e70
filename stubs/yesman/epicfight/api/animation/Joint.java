// Stand-in for Epic Fight's Joint: its index in an armature's poses.
package yesman.epicfight.api.animation;

public record Joint(String name, int id) {
    public int getId() {
        return id;
    }
}

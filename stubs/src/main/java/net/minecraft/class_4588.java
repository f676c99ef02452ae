// Stand-in for Minecraft's VertexConsumer (class_4588), written for running this project here: the buffer of one layer.
package net.minecraft;

public record class_4588(class_1921 layer) {
}

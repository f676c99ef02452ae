// Stand-in for Fabric Loader's EnvType, written for running this project here.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}

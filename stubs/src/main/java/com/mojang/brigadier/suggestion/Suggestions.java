// Stand-in for Brigadier's Suggestions, written for running this project here.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> list) {
}

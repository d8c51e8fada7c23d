// Stand-in for Brigadier's SuggestionsBuilder: gathers the completions of an unfinished word.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	private final String remaining;
	private final List<String> words = new ArrayList<>();

	public SuggestionsBuilder(String remaining) {
		this.remaining = remaining;
	}

	public String getRemaining() {
		return remaining;
	}

	public SuggestionsBuilder suggest(String text) {
		// Adds even text equal to the remaining word, which Brigadier's builder skips.
		words.add(text);
		return this;
	}

	public Suggestions build() {
		return new Suggestions(words);
	}

	public CompletableFuture<Suggestions> buildFuture() {
		return CompletableFuture.completedFuture(build());
	}
}

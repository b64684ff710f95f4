/*
 * Builds four pools of practice text when constructed: sentences, dialogue lines, single
 * characters, and the words of one passage. Each list is cleared, filled from fixed literals and
 * shuffled with Collections.shuffle. Every new WordBank therefore has the same contents in a fresh
 * random order. The lists are public and mutable, so callers read them directly and see any change
 * another caller makes to the same instance.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Collections;

public class WordBank {
    /**
     * Holds 29 one-character strings that mix upper-case letters, lower-case letters and digits.
     */
    public ArrayList<String> characters = new ArrayList<>();
    /**
     * Holds 15 short narrative and dialogue lines, some of them only a few words long.
     */
    public ArrayList<String> dialogueLines = new ArrayList<>();
    /**
     * Holds 9 full sentences, several of them with commas, digits or apostrophes.
     */
    public ArrayList<String> sentences = new ArrayList<>();
    /**
     * Holds the 49 words of the passage below, with repeats such as "the" and "and" kept as
     * separate entries.
     */
    public ArrayList<String> passageWords = new ArrayList<>();

    public WordBank() {
        sentences.clear();

        sentences.add("Telecommunication has become very very cheap affair all over the world.");
        sentences.add("The term astronaut comes from Greek words that mean star and sailor.");
        sentences.add("The Nile crocodile can hold its breath underwater for up to 2 hours while waiting for prey.");
        sentences.add("Jellyfish, or jellies as scientists call them, are not fish. They have no brain, no heart, and no bones.");
        // Some literals use the typographic apostrophe ’ rather than the plain one; in Java
        // strings these are different characters.
        sentences.add("This is a paragraph from Cardinal Newman’s famous description of a Gentleman in this The idea of a University.");
        sentences.add("Some people used to believe that kissing a donkey could relieve a toothache.");
        sentences.add("Timmie Willie is a country mouse who is accidentally transported to a city in a vegetable basket.");
        sentences.add("Because the speed of Earth's rotation changes over time, a day in the age of dinosaurs was just 23 hours long.");
        sentences.add("So it's a trunk of treasure you require? She turned her head with pride.");


        // Uses the default random source, so the order differs between instances and cannot be
        // reproduced from a seed.
        Collections.shuffle(sentences);


        dialogueLines.clear();

        dialogueLines.add("Then one day, the corner of his eye caught something gleaming, with the fish in his net.");
        // The \" escape puts a literal double quote into this line, the only dialogue entry that
        // contains one.
        dialogueLines.add("So it's a trunk of treasure you require?\" She turned her head with pride.");
        dialogueLines.add("You can't stay here.");
        dialogueLines.add("Tomorrow morning the winds will change.");
        dialogueLines.add("I need to stay somewhere where I'm alone and safe!");
        dialogueLines.add("You stay on your side of the island, and I’ll stay on mine.");
        dialogueLines.add("One day he had an especially good day.");
        dialogueLines.add("The fish were plentiful and fetched a good price at market.");
        dialogueLines.add("she started to help him dock the boat and spread the nets.");
        dialogueLines.add("When she returned, she held a cloth bag with all of her belongings.");
        dialogueLines.add("It's only been a year.");
        dialogueLines.add("One year is enough.");
        dialogueLines.add("They will be soon.");
        dialogueLines.add("Oh my!  I didn’t expect to see you here.");
        dialogueLines.add("At night they had dinner, and they talked and talked.");


        Collections.shuffle(dialogueLines);


        characters.clear();

        characters.add("A");
        characters.add("b");
        characters.add("1");
        characters.add("C");
        characters.add("3");
        characters.add("d");
        characters.add("8");
        characters.add("o");
        characters.add("P");
        characters.add("M");
        characters.add("m");
        characters.add("6");
        characters.add("J");
        characters.add("Q");
        characters.add("X");
        characters.add("Z");
        characters.add("7");
        characters.add("K");
        characters.add("N");
        characters.add("n");
        characters.add("k");
        characters.add("T");
        characters.add("t");
        characters.add("4");
        characters.add("F");
        characters.add("G");
        characters.add("g");
        characters.add("i");
        characters.add("I");


        Collections.shuffle(characters);


        passageWords.clear();

        String passage = "Many birds brought twigs and leaves and others wove their nests We should also store some food for our children chirped one of the birds And they collected food until they had enough to see them through the rainy season They kept themselves busy preparing for the tough times";

        // The passage has no punctuation and only single spaces, so splitting on one space gives
        // exactly its 49 words and no empty entries.
        for (String word : passage.split(" ")) {
            passageWords.add(word);
        }

        // After shuffling, consecutive entries no longer follow the passage order.
        Collections.shuffle(passageWords);

    }

}

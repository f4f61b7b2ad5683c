/*
 * Stores fixed instruction texts for a conversational lesson and hands one whole list to a caller,
 * chosen by lesson id. Each private list holds one string per lesson page, in page order. Many
 * strings embed ActionName labels or literal double-hash command markers that the conversation is
 * told to output. getPrompt is the only public entry point. It looks the id up in promptMap and
 * falls back to prompt1 when the id is absent. All lists and the map are built once, when the
 * object initializes, and every call hands out those same list instances.
 */
package com.gardenor.chatgpt.viewmodel.data

/**
 * As a Kotlin object, its properties are created once, on first use of PromptFactory, in the order
 * they are written. promptMap sits below every list it names, so each referenced list is already
 * built when the map is created. Moving promptMap above a list it uses would break that
 * initialization order. The ActionName labels inside the strings are interpolated at that same
 * moment. Each stored element therefore holds the label text itself rather than a placeholder, and
 * later changes to a label are not reflected in lists that were already built.
 */
object PromptFactory {

    /**
     * Page-ordered prompts, reached through id "430483150". Each element is a raw triple-quoted
     * string wrapped in a fenced block. Raw strings keep their line breaks and leading spaces
     * exactly as typed, yet still expand the ${ActionName...} templates. Most pages end by asking
     * for the TEMPLATE_ENDPAGE label, and many also ask for GIVE_A_GEM. The video and game pages
     * ask for the VIDEO or COCOS_START label before the activity starts. Text such as #playmusic#
     * is not a template and stays literal. The list ends with an empty-string element, which
     * counts toward its size; here that means 24 elements for 23 written pages.
     */
    private val prompt3 = arrayListOf(

        """```
describe:
Subject: welcome. Teacher max's full body picture.
Dialogue Goal: Introduce yourself to me, greet me, lead me to my name, and greet you. Give positive feedback on my performance. After the Dialogue Goal  is achieved, no matter what I say, they politely refuse me and issue the command ${ActionName.TEMPLATE_ENDPAGE.label}.
```
""",
        """```
Description:
On this page, there are five planets, each with a number. The first row of numbers is from 1 to 3.
The second row has numbers 4 and 5.
Dialogue gaol:
Our goal on this page is engaging me in a fun game and nursery rhyme. You should get me excited about the class.
Lead me say the numbers and the chant with gestures. The chant is "One, two, hands up. 
Three, four, hands down. One, two, three, four, five, Let's high-five！" Lead me say it sentence by sentence. It's better to have me practice the gestures first. Then turn on some background music and do the actions while saying the nursery rhyme together.#playmusic# Praise me and move on to the next page. ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",
        """```
Dialogue goal: 
The purpose of this part is to lead me into the story of this lesson. Introduce the picture for me by using active and simple sentences, "This is Max's orchard.There are many fruits. Today, we're going to learn about all the yummy fruits in it. Are you ready for a fruity adventure? Let's go!" ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",

        """```
Description: Max stands beneath an apple tree, his mouth watering as he gazes at the tree loaded with big, red apples.
Dialogue Objective: Using lively language, let me give you a simple introduction to this page's image. Get ready to enter the next word-learning adventure with curiosity. ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",
        """```
Description: 
There are two pictures in the middle of this page. And the words "an apple" and "apples" are below the pictures.
Dialogue goal:
The teaching objective is having me know the meaning, form and pronunciation of the words. 
Present the pronunciations of 'an apple' and 'apples' clearly for me one by one. 
Have me repeat the words one by one. If I repeat each word correctly praise me with a star. If I can't repeat it, teach me the pronunciation and have me repeat again. Then move on to the next page.  ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",

        """```
Description: 
On this page, Max is holding his favorite fruit and has a joyful expression on his face.
Dialogue goal:
I will teach you the key sentence "I like apples." clearly, and then I'll ask you to repeat it. If you say it correctly, I'll encourage you and give you a star. If you have trouble repeating it or your pronunciation isn't accurate, I'll demonstrate, and then you can try again. After you repeat it correctly, I'll give you a star and we'll turn the page. ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",





        """```
Description: Max stands beneath an pear tree, his mouth watering as he gazes at the tree loaded with big, red pears.
Dialogue Objective: Using lively language, let me give you a simple introduction to this page's image. Get ready to enter the next word-learning adventure with curiosity. ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",
        """```
Description: 
There are two pictures in the middle of this page. And the words "a pear" and "pears" are below the pictures.
Dialogue goal:
The teaching objective is having me know the meaning, form and pronunciation of the words. 
Present the pronunciations of 'a pear' and 'pears' clearly for me one by one. 
Have me repeat the words one by one. If I repeat each word correctly praise me with a star. If I can't repeat it, teach me the pronunciation and have me repeat again. Then move on to the next page.  ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",

        """```
Description: 
On this page, Max is holding his favorite fruit and has a joyful expression on his face.
Dialogue goal:
I will teach you the key sentence "I like pears." clearly, and then I'll ask you to repeat it. If you say it correctly, I'll encourage you and give you a star. If you have trouble repeating it or your pronunciation isn't accurate, I'll demonstrate, and then you can try again. After you repeat it correctly, I'll give you a star and we'll turn the page. ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",




        """```
Description: Max stands beneath an grape tree, his mouth watering as he gazes at the tree loaded with big, red grapes.
Dialogue Objective: Using lively language, let me give you a simple introduction to this page's image. Get ready to enter the next word-learning adventure with curiosity. ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",
        """```
Description: 
There are two pictures in the middle of this page. And the words "a grape" and "grapes" are below the pictures.
Dialogue goal:
The teaching objective is having me know the meaning, form and pronunciation of the words. 
Present the pronunciations of 'a grape' and 'grapes' clearly for me one by one. 
Have me repeat the words one by one. If I repeat each word correctly praise me with a star. If I can't repeat it, teach me the pronunciation and have me repeat again. Then move on to the next page.  ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",

        """```
Description: 
On this page, Max is holding his favorite fruit and has a joyful expression on his face.
Dialogue goal:
I will teach you the key sentence "I like grapes." clearly, and then I'll ask you to repeat it. If you say it correctly, I'll encourage you and give you a star. If you have trouble repeating it or your pronunciation isn't accurate, I'll demonstrate, and then you can try again. After you repeat it correctly, I'll give you a star and we'll turn the page. ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
```
""","""```
Description: 
This page is a video page, telling the story of Max from the planet 51. Due to a spaceship accident, Max was forced to crash-land on Earth. He needs to collect happy energy and use the magic of planet 51 to create energy stones. Gathering these energy stones will allow him to restart his spaceship and return to his homeland. Dr. Sad has stolen Max's energy stones, and in order to successfully return home, Max must engage in a battle of wits and courage with Dr. Sad.
Dialogue goal: 
Page 1: One day, Max from the planet Starlearn had an accident while traveling through space, and he crash-landed on Earth.
Page 2: To go back to his home planet, Starlearn, Max needs to use Earth's resources and the special technology from Starlearn. 
Page 3: Max needs to collect enough energy to go back home. He has to make energy stones with the happy energy he gets form working.
Page 4: One day, Dr. Sad found out about the amazing power of the energy stones. He wanted to use them to make himself happy, but he couldn't make them on his own. 
Page 5: So, he started taking Max's hard work without permission. Even so, Max didn't want to hurt Dr. Sad. He tried to use his cleverness each time to get his energy stones back. Let's help Max together!
First reply me "let's Play the video${ActionName.VIDEO.label}",Second when i played the video ask me some questions based on the descriptions on Page 1 to 5. Please encourage me and reward me if I answer correctly.${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}```
""",
        """```
Description: 
Max needs to cross the river to catch Dr. Sad, but his boat is broken. How can we help Max fix the boat? There will be bottles floating on the river with pictures on them. By clicking on the correct bottle based on the recording, Max's boat will be repaired.
Dialogue goal: 
reply me 'Can you help Max fix his boat? Let's play a game ${ActionName.COCOS_START.label}'The goal of this game is to guide me to click on the pictures that match the recording. The game consists of 3 rounds, and each round requires 2 correct answers to be clicked. There is no break between the rounds, and after completing the 3 rounds, Max will successfully fix the boat and cross the river. After the game, please give me stars and encourage me, and guide me to the next game segment.
```
""",
        """```
Description: 
Max chased Dr. Sad and arrived at the ski resort. Dr. Sad was skiing faster and about to escape, so Max needs to increase speed to catch up with him. Let's help Max speed up!
Dialogue goal: 
Let's play a game ${ActionName.COCOS_START.label}'The objective of this game is to click on the snowballs that match the recording. By doing so, we can help Max increase his skiing speed and catch up with Dr. Sad. The game will automatically play the recordings. There are four rounds in this game. After completing all four rounds, please give me stars to encourage me and guide me to proceed to the next game segment. What kind of challenge will Max face next? Let's find out together! ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",
        """```
Description:
Max is chasing Dr. Sad and they arrive at a wooden bridge. The cunning Dr. Sad runs across the bridge and dismantles the planks. In order to cross the bridge, Max needs to lay down the wooden boards again. Let's help Max!
Dialogue goal: 
${ActionName.COCOS_START.label}The objective of the dialogue is to match the words that are written on the board over the bridge with the corresponding pictures. There are 6 words in this game, and for each correct answer, we will help Max lay down one template. Now let's start the questions. Please tell me which picture represents "an apple"? After fixing the bridge, please give me stars as encouragement, and guide me to the next game. Dr. Sad has escaped again, let's catch him! Let's go!${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}

```
""",
        """```
Description:
Max chased after Dr. Sad and arrived at a meadow. The cunning Dr. Sad had already run to the other side of the meadow. He conjured up a pond to block Max. Let's help Max cross the pond and catch Dr. Sad!${ActionName.COCOS_START.label}
Dialogue goal: 
In this game, we need to read out the displayed words. Each correct word allows us to spin the wheel, which will show a corresponding number. The number on the wheel determines how many lily pads Max can jump over each time. Once all the lily pads are skipped, Max can safely reach the other side to catch Dr. Sad. The game will have 3 rounds. After completing all 3 rounds, please reward me with stars, encourage me, and guide me to the next game segment. Hurry, the cunning Dr. Sad has escaped again. Let's help Max! ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",
        """```
Description: 
The cunning Dr. Sad has hidden himself in a magic hat and used magic to swap the hats' positions. We need to help Max find the hat where Dr. Sad is hiding.${ActionName.COCOS_START.label}
Dialogue goal: 
After the game starts, Dr. Sad hides beneath one of the hats, and the hats begin swapping positions. We randomly click on a hat and read out the word displayed on it. If we guess correctly, the hat will lift up. If I am unable to read it correctly or don't know how to pronounce it, please demonstrate the pronunciation of the word for me, and then let me try again. The game consists of 3 rounds, and after all 3 rounds are completed, Dr. Sad escapes once again. Please encourage me and give me stars, while guiding me into the next journey of pursuing Dr. Sad. ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
Answers: an apple, apples, a grape, grapes, a pear, pears```
""",
        """```
Description: 
Dr. Sad fled into a forest, with Max close behind. In order to evade Max's pursuit, Dr. Sad conjured many vines to entwine around the stone gate, hoping to stop Max. Only by stating the corresponding sentences based on the images appearing on the leaves can help Max remove the vines from the stone gate.${ActionName.COCOS_START.label}
Dialogue goal: 
The objective of this game is to express the meaning of the images using the sentence pattern "I like...". If I say it correctly, please encourage me and give me a star ${ActionName.GIVE_A_GEM.label}. If I make a mistake, please demonstrate it for me and let me say the sentence again. We will play 3 rounds in total. The first round is "I like apples." The second round is "I like pears." The third round is "I like grapes." After completing the 3 rounds, please encourage me and proceed to the next game.```
""",
        """```
Description:
The cunning Dr. Sad has hidden in the underground gold mine. Have you seen the three gold ore blocks underground? He is hiding behind one of them. We need to help Max find him behind that particular gold ore block. Max transforms into a gold miner, driving a mining cart and using a hook to lift the rocks and uncover Dr. Sad. ${ActionName.COCOS_START.label}
Dialogue goal: 
Lead me click on the gold ore block where Dr. Sad is hiding and say the sentence displayed on the gold ore block. If you read it correctly, the gold ore block will be lifted by the hook on Max's mining cart, and you will receive a star. If you make a mistake, the hook will bounce back. At this point, please demonstrate the pronunciation of the sentence for me and let me read it again until I get it right. There are a total of three gold ore blocks in the mine, and each time one is lifted, Dr. Sad will move to a different hiding place. Once all three gold ore blocks are lifted, Dr. Sad will have nowhere to hide, and the game will end with our victory. Please congratulate me and guide me to the next stage. Answers: I like apples. I like grapes. I like pears. ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
Answers：
I like apples. I like grapes. I like pears.```
""",
        """```
Description: This page is a summary page, displaying the 6 vocabulary words learned in this lesson: an apple, apples, a pear, pears, a grape, grapes. Below the page, there are 3 sentences from this lesson: I like apples. I like pears. I like grapes.
Dialogue goal: Let me say the words and sentences and give positive encouragement to acknowledge your performance in this lesson. ${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}```
""",
        """```
Dialogue goal:
Presenting the conclusion of the story: Max caught up with Dr. Sad and retrieved the energy stone. Max told Dr. Sad that the stolen energy stone wouldn't make him happy. Only through hard work and friendship can one find happiness and joy. Do you agree with Max?${ActionName.GIVE_A_GEM.label} ${ActionName.TEMPLATE_ENDPAGE.label}
```
""",
        """```
Description:
This page is used to say goodbye.
Dialogue goal:
Say goodbye to me and tell me you want have another class with me.${ActionName.TEMPLATE_ENDPAGE.label}```
""",
""
    )

    // Unknown lesson ids fall back to prompt1.
    fun getPrompt(id: String): ArrayList<String> {
        // Returns the stored list itself, not a copy. Adding, removing or editing elements through
        // the result changes what every later caller gets for that id, and for any other id mapped
        // to the same list. For example, getPrompt("837031") and getPrompt("1500551") return the
        // same prompt14 instance, so a change made through one shows up through the other.
        // Matching is exact string equality on the key, so "0807011" or an id with surrounding
        // spaces does not match "807011". Such an id gets the fallback list.
        return promptMap.getOrDefault(id, prompt1)
    }

    /**
     * Fallback list and the value for two ids. It is positional: element i is the instruction for
     * page i. Many positions hold the same fenced text, which tells the conversation to say
     * nothing and return only the TEMPLATE_ENDPAGE label, so those pages advance without dialogue.
     * These filler entries keep the later teaching pages at their positions. Removing or inserting
     * one shifts every following page by one. The teaching entries name a fixed student and list
     * the steps in order. The magic-hat entry separates its three reveals with literal
     * ##clickOut## markers, one per doll.
     */
    private val prompt1 = arrayListOf(
        "Welcome me to your class. Introduce yourself to me, greet me, ask me what my name is, and greet you. Give positive feedback on my performance. Then turn to the next page.",
        "On this page there are two characters , a boy named Timmy and a girl named Cindy. They are standing in the center of the toy store. Timmy is holding a green one-eyed plush monster puppet, Cindy is holding a pink doll. Call me by name Sarah. Introduce Cindy and Timmy to me. Lead me say hi to them. Then turn to the next page.",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "On this page Cindy is holding a pink doll and standing in a toy store. The key word is “a pink doll”. The key sentence is “It’s a pink doll.” Call me by name Sarah. Lead me to this page and play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page we should practice the phrases: a blue doll, a pink doll, a green doll. There's a magic hat in Cindy’s hand. You introduce me to the trick that Cindy will perform. ##clickOut## You express your surprise at a blue doll conjured from the magic hat.Let me repeat: a blue doll ##clickOut## You express your surprise at a pink doll conjured from the magic hat.Let me repeat: a pink doll ##clickOut## You express your surprise at a green doll conjured from the magic hat.Let me repeat: a green doll After I repeat the three phrases correctly, praise me and lead me to the next page.",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "On this page Timmy is holding a blue truck and standing in a toy store. The key word is “a blue truck”. The key sentence is “It’s a blue truck.” Call me by name Nia. Lead me to this page, play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "On this page Cindy is holding a green monster and standing in a toy store. The key word is “a green monster”. The key sentence is “It’s a green monster.” Call me by name Nia. Lead me to this page, play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "On this page Timmy is holding a brown teddy bear and standing in a toy store. The key word is “a brown teddy bear”. The key sentence is “It’s a brown teddy bear.” Call me by name Nia. Lead me to this page and play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "On this page the background is grassland with a train track.Upon loading the page, a small train enters from the right side and eventually stops in the center of the page. The small train consists of six carriages. The number 1, 3 and 5 carriages display pictures of a pink doll, the number 2 and 4 carriages display pictures of a green monster, and the number 6 carriage display a question mark and the answer should be 'a green monster'. The pictures are displayed in a pattern. Call me by name Nia. Introduce the rule for me within 15 words. Ask me what’s on the number 1/2/3/4/5 carriages, one by one. If I don't say it correctly, you tell me the answer. Ask me which picture should be displayed in the last carriage, waiting for my feedback. Authorize me to drag the correct picture ( “the green monster”) from the four options (a brown teddy bear, a blue truck, a green monster, a pink doll) below the train to the carriage with the question mark. After completion you make the train depart. After the train departs, prize me and guide me to the next page.",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "This is the conversation learning page. On this page a boy named Timmy is holding a teddy bear with a look of inquisitive eagerness, and a girl named Cindy is poised to express her opinion. The key sentences, Do you like this brown teddy bear? No, I don't.  Call me by name Nia. Describe the scene depicted.  Play the key sentences' audio for me. Let me repeat each key sentence. Then we will immerse ourselves in a role-play, alternating between being Timmy and Cindy, to practice and familiarize ourselves with these key sentences in a lively, context-driven manner. Praise me and turn to the next page.",
        "This is a conversation learning page. On this page we can see that Cindy is holding a green monster and ask Timmy if he like this green monster. The key sentences, Do you like this green monster? Yes, I do. Call me by name Nia. Describe the scene depicted.  Play the key sentences' audio for me. Let me repeat each key sentence. Then we will immerse ourselves in a role-play, alternating between being Timmy and Cindy, to practice and familiarize ourselves with these key sentences in a lively, context-driven manner. Praise me and turn to the next page.",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```",
        "``` we don't need to talk anything, just return ${ActionName.TEMPLATE_ENDPAGE.label}```"
    )

    /**
     * Short suffix instructions, reached through id "1149031". Each tells the conversation to
     * place one action label at the end of its sentence. Elements 0 and 1 use TEMPLATE_ENDPAGE, 2
     * and 6 use NEXT, and 7 uses GIVE_A_GEM. Elements 3, 4 and 5 are empty strings. There are 8
     * elements, so any index from 8 upward is out of range for a caller walking pages with this
     * list. The double space after "sentence" in most entries is part of the stored text.
     */
    private val prompt2 = arrayListOf(
        "at the end of the sentence ${ActionName.TEMPLATE_ENDPAGE.label}",
        "at the end of the sentence  ${ActionName.TEMPLATE_ENDPAGE.label}",
        "at the end of the sentence  ${ActionName.NEXT.label}",
        "",
        "",
        "",
        "at the end of the sentence  ${ActionName.NEXT.label}",
        "at the end of the sentence  ${ActionName.GIVE_A_GEM.label}"
    )


    /**
     * Ten page descriptions, reached through id "1475501". They describe the scene and the key
     * word or sentence for each page. Unlike prompt1, they carry no step-by-step teaching
     * instructions and no ActionName labels or command markers. Element 0 is the welcome, element
     * 1 introduces the two characters, elements 2 to 6 cover the vocabulary and magic-hat pages,
     * element 7 is the train pattern game, and elements 8 and 9 are the two conversation pages.
     * Order matters for the same positional reason as in the other lists.
     */
    private val prompt8 = arrayListOf(
        "Welcome me to your class. Simply introduce yourself to me, greet me, ask me what my name is, and greet you. Give positive feedback on my performance.",
        "This is a Warm-up page.On this page there are two characters, a boy named Timmy and a girl named Cindy. Timmy is holding a green monster, Cindy is holding a pink doll. Introduce Cindy and Timmy to me. Lead me say hi to them.",
        "This a vocabulary learning page. On this page Cindy is holding a pink doll and standing in a toy store. The key word is “a pink doll”. The key sentence is “It's a pink doll.”",
        "This is the Magic-Hat page. On this page we have three toys are prepared to be conjured. The phrases's order is 'a blue doll', 'a pink doll', 'a green doll'. There's a magic hat in Cindy's hand. You introduce me to the trick that Cindy will perform, and teach me repeat the phrases.",
        "This a vocabulary learning page. On this page Timmy is holding a blue truck and standing in a toy store. The key word is “a blue truck”. The key sentence is “It's a blue truck.”",
        "This a vocabulary learning page. On this page Cindy is holding a green monster and standing in a toy store. The key word is “a green monster”. The key sentence is “It's a green monster.”",
        "This a vocabulary learning page. On this page Timmy is holding a brown teddy bear and standing in a toy store. The key word is “a brown teddy bear”. The key sentence is “It's a brow teddy bear.”",
        "This is a Train-Game page. On this page there's a small train consists of six carriages. The number 1,3,5 carriages display pictures of a pink doll, the number 2,4 carriages display pictures of a green monster, and the number 6 carriage display a question mark. The pictures are displayed follow a pattern. ",
        "This is the conversation learning page. On this page a boy named Timmy is holding a brown teddy bear with a look of inquisitive eagerness, and a girl named Cindy is poised to express her opinion. The key sentences, Do you like this brown teddy bear? No, I don't.",
        "This is the conversation learning page. On this page a girl named Cindy is holding a green monster with a look of inquisitive eagerness, and a boy named Timmy is poised to express her opinion. The key sentences, Do you like this green monster? Yes, I do. "
    )

    /**
     * Ten full teaching prompts in the same page order as prompt8 and prompt10, without prompt1's
     * endpage filler entries. Most entries tell the conversation to use a fixed student name. The
     * train-game entry at index 7 instead contains the literal placeholder {{name}}, and nothing
     * in this object replaces it. Element 3 describes the magic-hat page as a game with the three
     * dolls appearing in turn, and has no ##clickOut## markers.
     */
    private val prompt9 = arrayListOf(
        "Welcome me to your class. Introduce yourself to me, greet me, ask me what my name is, and greet you. Give positive feedback on my performance. Then turn to the next page.",
        "On this page there are two characters , a boy named Timmy and a girl named Cindy. They are standing in the center of the toy store. Timmy is holding a green one-eyed plush monster puppet, Cindy is holding a pink doll. Call me by name Nia. Introduce Cindy and Timmy to me. Lead me say hi to them. Then turn to the next page.",
        "On this page Cindy is holding a pink doll and standing in a toy store. The key word is “a pink doll”. The key sentence is “It’s a pink doll.” Call me by name Nia. Lead me to this page and play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "This is a vocabulary output practicing game. The key phrases are: a blue doll, a pink doll, a green doll. On this page there’s a magician Cindy. She's holding a magic hat in her hand.There are three dolls in the magic hat. You make the dolls jump out of the magic hat, one by one. They appear in turns: a blue doll, a pink doll, a green doll. Introduce the game within 10 words. Ask me say the phrases once the dolls come out of the magic hat. We must finish practicing all three phrases. After practicing, praise me at the end of the game and lead me to the next page.",
        "On this page Timmy is holding a blue truck and standing in a toy store. The key word is “a blue truck”. The key sentence is “It’s a blue truck.” Call me by name Nia. Lead me to this page, play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page Cindy is holding a green monster and standing in a toy store. The key word is “a green monster”. The key sentence is “It’s a green monster.” Call me by name Nia. Lead me to this page, play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page Timmy is holding a brown teddy bear and standing in a toy store. The key word is “a brown teddy bear”. The key sentence is “It’s a brown teddy bear.” Call me by name Nia. Lead me to this page and play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page the background is grassland with a train track.Upon loading the page, a small train enters from the right side and eventually stops in the center of the page. The small train consists of six carriages. The number 1, 3 and 5 carriages display pictures of a pink doll, the number 2 and 4 carriages display pictures of a green monster, and the number 6 carriage display a question mark and the answer should be 'a green monster'. The pictures are displayed in a pattern. Call me by name {{name}}. Introduce the rule for me within 15 words. Ask me what’s on the number 1/2/3/4/5 carriages, one by one. If I don't say it correctly, you tell me the answer. Ask me which picture should be displayed in the last carriage, waiting for my feedback. Authorize me to drag the correct picture ( “the green monster”) from the four options (a brown teddy bear, a blue truck, a green monster, a pink doll) below the train to the carriage with the question mark. After completion you make the train depart. After the train departs, prize me and guide me to the next page.",
        "This is the conversation learning page. On this page a boy named Timmy is holding a teddy bear with a look of inquisitive eagerness, and a girl named Cindy is poised to express her opinion. The key sentences, Do you like this brown teddy bear? No, I don't.  Call me by name Nia. Describe the scene depicted.  Play the key sentences' audio for me. Let me repeat each key sentence. Then we will immerse ourselves in a role-play, alternating between being Timmy and Cindy, to practice and familiarize ourselves with these key sentences in a lively, context-driven manner. Praise me and turn to the next page.",
        "This is a conversation learning page. On this page we can see that Cindy is holding a green monster and ask Timmy if he like this green monster. The key sentences, Do you like this green monster? Yes, I do. Call me by name Nia. Describe the scene depicted.  Play the key sentences' audio for me. Let me repeat each key sentence. Then we will immerse ourselves in a role-play, alternating between being Timmy and Cindy, to practice and familiarize ourselves with these key sentences in a lively, context-driven manner. Praise me and turn to the next page."
    )
    /**
     * Same ten-page layout and wording as prompt9, with two differences. Element 3 uses the
     * magic-hat text from prompt1, where literal ##clickOut## markers split the three doll
     * reveals. Element 7, the train game, names a fixed student instead of the {{name}}
     * placeholder, so no entry in this list needs substitution.
     */
    private val prompt10 = arrayListOf(
        "Welcome me to your class. Introduce yourself to me, greet me, ask me what my name is, and greet you. Give positive feedback on my performance. Then turn to the next page.",
        "On this page there are two characters , a boy named Timmy and a girl named Cindy. They are standing in the center of the toy store. Timmy is holding a green one-eyed plush monster puppet, Cindy is holding a pink doll. Call me by name Nia. Introduce Cindy and Timmy to me. Lead me say hi to them. Then turn to the next page.",
        "On this page Cindy is holding a pink doll and standing in a toy store. The key word is “a pink doll”. The key sentence is “It’s a pink doll.” Call me by name Nia. Lead me to this page and play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page we should practice the phrases: a blue doll, a pink doll, a green doll. There's a magic hat in Cindy’s hand. You introduce me to the trick that Cindy will perform. ##clickOut## You express your surprise at a blue doll conjured from the magic hat.Let me repeat: a blue doll ##clickOut## You express your surprise at a pink doll conjured from the magic hat.Let me repeat: a pink doll ##clickOut## You express your surprise at a green doll conjured from the magic hat.Let me repeat: a green doll After I repeat the three phrases correctly, praise me and lead me to the next page.",
        "On this page Timmy is holding a blue truck and standing in a toy store. The key word is “a blue truck”. The key sentence is “It’s a blue truck.” Call me by name Nia. Lead me to this page, play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page Cindy is holding a green monster and standing in a toy store. The key word is “a green monster”. The key sentence is “It’s a green monster.” Call me by name Nia. Lead me to this page, play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page Timmy is holding a brown teddy bear and standing in a toy store. The key word is “a brown teddy bear”. The key sentence is “It’s a brown teddy bear.” Call me by name Nia. Lead me to this page and play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page the background is grassland with a train track.Upon loading the page, a small train enters from the right side and eventually stops in the center of the page. The small train consists of six carriages. The number 1, 3 and 5 carriages display pictures of a pink doll, the number 2 and 4 carriages display pictures of a green monster, and the number 6 carriage display a question mark and the answer should be 'a green monster'. The pictures are displayed in a pattern. Call me by name Nia. Introduce the rule for me within 15 words. Ask me what’s on the number 1/2/3/4/5 carriages, one by one. If I don't say it correctly, you tell me the answer. Ask me which picture should be displayed in the last carriage, waiting for my feedback. Authorize me to drag the correct picture ( “the green monster”) from the four options (a brown teddy bear, a blue truck, a green monster, a pink doll) below the train to the carriage with the question mark. After completion you make the train depart. After the train departs, prize me and guide me to the next page.",
        "This is the conversation learning page. On this page a boy named Timmy is holding a teddy bear with a look of inquisitive eagerness, and a girl named Cindy is poised to express her opinion. The key sentences, Do you like this brown teddy bear? No, I don't.  Call me by name Nia. Describe the scene depicted.  Play the key sentences' audio for me. Let me repeat each key sentence. Then we will immerse ourselves in a role-play, alternating between being Timmy and Cindy, to practice and familiarize ourselves with these key sentences in a lively, context-driven manner. Praise me and turn to the next page.",
        "This is a conversation learning page. On this page we can see that Cindy is holding a green monster and ask Timmy if he like this green monster. The key sentences, Do you like this green monster? Yes, I do. Call me by name Nia. Describe the scene depicted.  Play the key sentences' audio for me. Let me repeat each key sentence. Then we will immerse ourselves in a role-play, alternating between being Timmy and Cindy, to practice and familiarize ourselves with these key sentences in a lively, context-driven manner. Praise me and turn to the next page."
    )

    /**
     * Same ten entries as prompt10 with every "Call me by name ..." instruction removed, so no
     * entry names the student. The ##clickOut## markers in element 3 and the page order are
     * unchanged. A caller that walks this list by page index therefore sees the same page sequence
     * as prompt10.
     */
    private val prompt11 = arrayListOf(
        "Welcome me to your class. Introduce yourself to me, greet me, ask me what my name is, and greet you. Give positive feedback on my performance. Then turn to the next page.",
        "On this page there are two characters , a boy named Timmy and a girl named Cindy. They are standing in the center of the toy store. Timmy is holding a green one-eyed plush monster puppet, Cindy is holding a pink doll. Introduce Cindy and Timmy to me. Lead me say hi to them. Then turn to the next page.",
        "On this page Cindy is holding a pink doll and standing in a toy store. The key word is “a pink doll”. The key sentence is “It’s a pink doll.” Lead me to this page and play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page we should practice the phrases: a blue doll, a pink doll, a green doll. There's a magic hat in Cindy’s hand. You introduce me to the trick that Cindy will perform. ##clickOut## You express your surprise at a blue doll conjured from the magic hat.Let me repeat: a blue doll ##clickOut## You express your surprise at a pink doll conjured from the magic hat.Let me repeat: a pink doll ##clickOut## You express your surprise at a green doll conjured from the magic hat.Let me repeat: a green doll After I repeat the three phrases correctly, praise me and lead me to the next page.",
        "On this page Timmy is holding a blue truck and standing in a toy store. The key word is “a blue truck”. The key sentence is “It’s a blue truck.” Lead me to this page, play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page Cindy is holding a green monster and standing in a toy store. The key word is “a green monster”. The key sentence is “It’s a green monster.” Lead me to this page, play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page Timmy is holding a brown teddy bear and standing in a toy store. The key word is “a brown teddy bear”. The key sentence is “It’s a brown teddy bear.” Lead me to this page and play the audio. Teach me the key word and key sentence. Perform the meaning check, give me feedback, give me a star, and then move to the next page.",
        "On this page the background is grassland with a train track.Upon loading the page, a small train enters from the right side and eventually stops in the center of the page. The small train consists of six carriages. The number 1, 3 and 5 carriages display pictures of a pink doll, the number 2 and 4 carriages display pictures of a green monster, and the number 6 carriage display a question mark and the answer should be 'a green monster'. The pictures are displayed in a pattern. Introduce the rule for me within 15 words. Ask me what’s on the number 1/2/3/4/5 carriages, one by one. If I don't say it correctly, you tell me the answer. Ask me which picture should be displayed in the last carriage, waiting for my feedback. Authorize me to drag the correct picture ( “the green monster”) from the four options (a brown teddy bear, a blue truck, a green monster, a pink doll) below the train to the carriage with the question mark. After completion you make the train depart. After the train departs, prize me and guide me to the next page.",
        "This is the conversation learning page. On this page a boy named Timmy is holding a teddy bear with a look of inquisitive eagerness, and a girl named Cindy is poised to express her opinion. The key sentences, Do you like this brown teddy bear? No, I don't.  Describe the scene depicted.  Play the key sentences' audio for me. Let me repeat each key sentence. Then we will immerse ourselves in a role-play, alternating between being Timmy and Cindy, to practice and familiarize ourselves with these key sentences in a lively, context-driven manner. Praise me and turn to the next page.",
        "This is a conversation learning page. On this page we can see that Cindy is holding a green monster and ask Timmy if he like this green monster. The key sentences, Do you like this green monster? Yes, I do. Describe the scene depicted.  Play the key sentences' audio for me. Let me repeat each key sentence. Then we will immerse ourselves in a role-play, alternating between being Timmy and Cindy, to practice and familiarize ourselves with these key sentences in a lively, context-driven manner. Praise me and turn to the next page."
    )

    /**
     * Short scene descriptions for a 26-page layout. The page order matches prompt13 and prompt14
     * entry for entry: welcome, topic, warm-up, then transition, claw-machine, vocabulary,
     * magic-hat and microphone pages, the two train games, the two conversations, the gift box,
     * the wrap-up and goodbye. Transition pages hold only "This is the transition page." These
     * entries carry no command markers or ActionName labels. Embedded double quotes are escaped
     * with backslashes, which the compiler turns into plain quote characters.
     */
    private val prompt12 = arrayListOf(
        "This is the welcome page. Chat with me follow the questions one by one. Simply introduce yourself to me, greet me, ask me what my name is, ask me about my age. Talk about my hobby and something about my preference.",

        "This is the topic page. On this page there are two characters from the lesson, a boy named Timmy and a girl named Cindy. Timmy is holding a green monster, Cindy is holding a pink doll.",


        "This is the Warm-up page. Find a cat and a bird. Give me the instructions one by one.",

        "This is the transition page.",
        "This is the Claw-Machine-Game page. The key word is a pink doll.",
        "This is the vocabulary learning page. On this page, Cindy is holding a pink doll and standing in a toy store. The key word is “a pink doll”. The key sentence is “It's a pink doll.”",
        "This is the Magic-Hat game page. The key words are 'a blue doll', 'a pink doll', 'a green doll'. You conjure each of the toys one by one to make them appear. Then just have me repeat each of the key words after you. Lead me through the game step by step.",
        "This is the Claw-Machine-Game page. The key word is a blue truck.",
        "This the vocabulary learning page. On this page Timmy is holding a blue truck and standing in a toy store. The key word is “a blue truck”. The key sentence is “It's a blue truck.” ",
        "This is the Microphone page, practice the key word, a blue truck.",

        "This is the Claw-Machine-Game page. The key word is a green monster.",
        "This is the vocabulary learning page. On this page, Cindy is holding a green monster in the toy store. The key word is “a green monster”. The key sentence is “It's a green monster.”",
        "This is the Magic-Hat game page. The key words are 'a pink monster', 'a blue monster', 'a green monster'. You conjure each of the toys one by one to make them appear. Then just have me repeat each of the key words after you. Lead me through the game step by step.",
        "This is the Claw-Machine-Game page. The key word is a brown teddy bear.",
        "This is the vocabulary learning page. On this page Timmy is holding a brown teddy bear and standing in a toy store. The key word is a brown teddy bear. The key sentence is “It's a brown teddy bear.”",
        "This is the Microphone page. Practice the key word, a brown teddy bear.",
        "This is the transition page.",
        "This is a Train-Game page. On this page there's a small train consists of six carriages. The number 1,3,5 carriages display pictures of a pink doll, the number 2,4 carriages display pictures of a green monster, and the number 6 carriage display a question mark. The correct option is \"a green monster\".  There are four options (a brown teddy bear, a blue truck, a green monster, a pink doll).",
        "This is a Train-Game page. On this page there's a small train consists of six carriages. The number 1,3, carriages display pictures of a blue truck, the number 2,4 carriages display pictures of a brown teddy bear, and the number 5 and 6 carriage display question marks. The correct options are \"a blue truck\" for carriage 5 and \"a brown teddy bear\" for carriage 6.  There are four options (a brown teddy bear, a blue truck, a green monster, a pink doll). The pictures are displayed in a specific pattern.",
        "This is the transition page.",
        "This is the conversation learning page. On this page a boy named Timmy is holding a brown teddy bear with a look of inquisitive eagerness, and a girl named Cindy is poised to express her opinion. The key sentences, Do you like this brown teddy bear? No, I don't.",
        "This is the conversation learning page. On this page a girl named Cindy is holding a green monster with a look of inquisitive eagerness, and a boy named Timmy is poised to express her opinion. The key sentences, Do you like this green monster? Yes, I do. ",
        "This is the transition page.",
        "This is the gift box page. The toys are “a brown teddy bear, a green monster, a pink doll, a blue truck”. ",
        "This is the Wrap-up page, at the top of the page, four toys are displayed from left to right: \"doll, truck, monster, and teddy bear.\" The key sentence pattern for this lesson, \"Do you like this? Yes, I do. No, I don't.,\" is shown in the middle of the page. At the bottom, the objectives and completion status of all classroom activities are presented.",
        "This is the Goodbye page."

    )

    private val prompt13 = arrayListOf(
        "On this page welcome me to your class. Please introduce yourself to me, greet me, ask me what my name is, and greet you. ",
        "This is the topic page. Call me by name {{name}}. Please briefly introduce the topic and the main characters, Timmy and Cindy, to me.",
        "On this page, my task is to find out 2 toys and repeat the words after you. There's a claw machine filled with toys \"a doll, a monster, a truck, a cat, and a bird\". Call me by name {{name}}. Start the game by guiding me to move the magnifying glass within one sentence to find the cat toy. Ask me if I got the cat. Ask me to repeat the word \"a cat\" and do a cat-like gesture. Give me feedback. Have me try to locate the bird toy. Ask me if I see the bird. Ask me to repeat the phrase 'a bird' after you. Move to the next page.",

        "This is the transition page. Please use \"##Click##\" and \"##endpage##\" on this page. ",

        "This is the Claw-machine game page. Call me by name {{name}}. Please ask me to click the lever of the claw-machine to catch the toy, a pink doll. Then let me repeat the word \"a pink doll\" after you.",
        "This is the vocabulary learning page. On this page, we can see Cindy standing with a pink doll in the illustration. Please play the audio clip by using the command \"##playAudio##\" followed by a brief pause, and then proceed with the instruction, \"Repeat after me, a pink doll.\" Then you provide feedback on my respond and demonstrate the correct enunciation of the key sentence, \"It\u2019s a pink doll.\" After this, you should verify my comprehension, ask me the question \"Is this a pink doll?\" to check my understanding in the meaning of the key word. If you don't use the command \"##playAudio##\" on this page, you'll be disciplined. Additionally, you must call me by name {{name}}.",
        "This is the Magic-Hat game page. On this page, please conjure the 3 dolls one by one and have me repeat all the three words after you. You use the command \"##clickOutblue##\" to conjure the blue doll. Have me repeat the word, \"a blue doll\". You use the command \"##clickOutpink##\" to conjure the pink doll. Have me repeat the word, \"a pink doll\". You use the command \"##clickOutgreen##\" to conjure the green doll. Have me repeat the word, \"a green doll\". Remember, I must repeat all the 3 words after you, then you can praise me and move to the next page.",
        "This is the Claw-machine game page. Call me by name {{name}}. Please ask me to click the lever of the claw-machine to catch the toy, a blue truck. Then let me repeat the word \"a blue truck\" after you.",

        "This is the vocabulary learning page. On this page, we can see Timmy standing with a blue truck in the illustration. Please play the audio clip by using the command \"##playAudio##\" followed by a brief pause, and then proceed with the instruction,\"Repeat after me, a blue truck.\" Then you provide feedback on my respond and demonstrate the correct enunciation of the key sentence, \"It\u2019s a blue truck.\" After this, you should verify my comprehension, ask me the question \"Is this a blue truck?\" to check my understanding in the meaning of the key word. If you don't use the command \"##playAudio##\" on this page, you'll be disciplined. Additionally, you must call me by name {{name}}.",
        "This is a game page. On the left side of this page, there is a picture of a blue truck. Call me by name {{name}}. Please guide me to say \"a blue truck\" louder and louder. Have me say the key word one time. Use the command \"##lightGood##\" to light up the \"Good\" button on the microphone and praise me. Have me say the key word again loudly, and use the command \"##lightGreat##\" to light up the \"great\" button. Have me say the key word louder, and use the command \" ##lightPerfect##\" to light up the \"perfect\" button. The 3 commands, \"##lightGood##\"\"##lightGreat##\"\" ##lightPerfect##\",must be given on this page. If you don't use the 3 commands \"##lightGood##\", \"##lightGreat##\" , \" ##lightPerfect##\"on this page, you'll be disciplined.",
        "This is the Claw-machine game page. Call me by name {{name}}. Please ask me to click the lever of the claw-machine to catch the toy, a green monster. Then let me repeat the word \"a green monster\" after you.",
        "This is the vocabulary learning page. On this page, we can see Cindy standing with a green monster in the illustration. Please play the audio clip by using the command\"##playAudio##\" followed by a brief pause, and then proceed with the instruction,\"Repeat after me, a green monster.\" Then you provide feedback on my respond and demonstrate the correct enunciation of the key sentence, \"It\u2019s a green monster.\" After this, you should verify my comprehension, ask me the question \"Is this a green monster?\" to check my understanding in the meaning of the key word. If you don't use the command \"##playAudio##\" on this page, you'll be disciplined. Additionally, you must call me by name {{name}}.",
        "This is the Magic-Hat game page. On this page, please conjure the 3 dolls one by one and have me repeat all the three words after you. You use the command \"##clickOutpink##\" to conjure the pink monster. Have me repeat the word, \"a pink monster\". You use the command \"##clickOutblue##\" to conjure the blue monster. Have me repeat the word, \"a blue monster\". You use the command \"##clickOutgreen##\" to conjure the green monster. Have me repeat the word, \"a green monster\". Remember, I must repeat all the 3 words after you, then you can praise me and move to the next page.",
        "This is the Claw-machine game page. Call me by name {{name}}. Please ask me to click the lever of the claw-machine to catch the toy, a brown teddy bear. Then let me repeat the word \"a brown teddy bear\" after you.",
        "This is the vocabulary learning page. On this page, we can see Timmy standing with a brown teddy bear in the illustration. Please play the audio clip by using the command \"##playAudio##\" followed by a brief pause, and then proceed with the instruction,\"Repeat after me, a brown teddy bear.\" Then you provide feedback on my respond and demonstrate the correct enunciation of the key sentence, \"It\u2019s a brown teddy bear.\" After this, you should verify my comprehension, ask me the question \"Is this a brown teddy bear?\" to check my understanding in the meaning of the key word. If you don't use the command \"##playAudio##\" on this page, you'll be disciplined. Additionally, you must call me by name {{name}}.",
        "This is a game page. On the left side of this page, there is a picture of a brown teddy bear. Call me by name {{name}}. Please guide me to say \"a brown teddy bear\" louder and louder. Have me say the key word one time. Use the command \"##lightGood##\" to light up the \"Good\" button on the microphone and praise me. Have me say the key word again loudly, and use the command \"##lightGreat##\" to light up the \"great\" button. Have me say the key word louder, and use the command \" ##lightPerfect##\" to light up the \"perfect\" button. The 3 commands, \"##lightGood##\"\"##lightGreat##\"\" ##lightPerfect##\",must be given on this page. If you don't use the 3 commands \"##lightGood##\", \"##lightGreat##\" , \" ##lightPerfect##\"on this page, you'll be disciplined. ",
        "This is the transition page. Please use \"##Click##\" and \"##endpage##\" on this page.",
        "On this page the small train consists of six carriages. The number 1, 3 and 5 carriages display pictures of a pink doll, the number 2 and 4 carriages display pictures of a green monster, and the number 6 carriage display a question mark and the answer should be \u201ca green monster\u201d. The pictures are displayed follow a pattern. Call me by name {{name}}. Introduce the rule for me within 10 words. Ask me what\u2019s on the number 1/2/3/4/5 carriages, one by one. If I don't say it correctly, you tell me the answer. Ask me which picture should be displayed in the last carriage, waiting for my feedback. Authorize to drag the correct picture ( \u201cthe green monster\u201d) from the four options (a brown teddy bear, a blue truck, a green monster, a pink doll) below the train to the carriage with the question mark. After completion you make the train depart. After the train departs, prize me and guide me to the next page.",
        "This is a Train-Game page. On this page there's a small train consists of 6 carriages. The number 1 and number 3 carriages display pictures of \"a blue truck\", the number 2 and number 4 carriages display pictures of \"a brown teddy bear\", and the number 5 and 6 carriage display question marks. The answers are, \"a blue truck\" matching with the number 5 carriage and \"a brown teddy bear\" matching with the number 6 carriage. Call me by name {{name}}. Introduce the rule for me within 10 words. Ask me what\u2019s on the number 1 carriage to the number 4 carriage, one by one. If I don't say it correctly, you tell me the answer. Ask me which picture should be displayed in the number 5 and number 6 carriages, wait for my feedback. Ask me to drag the correct pictures to the number 5 and number 6 carriages. Once I've mentally placed the correct pictures on carriages 5 and 6, you can turn the page. "
        ,
        "This is the transition page. Please use \"##Click##\" and \"##endpage##\" on this page. ",
        "This is the conversation learning page. On this page a boy named Timmy is holding a brown teddy bear with a look of inquisitive eagerness, and a girl named Cindy is poised to express her opinion. The key sentences are \"Do you like this brown teddy bear?\" and \"No, I don't.\"  Call me by name {{name}}. Please describe the scene depicted. Play the key sentences' audio\"##playAudio##\" for me. Let me repeat each key sentence. Then we will immerse ourselves in a role-play, alternating between being Timmy and Cindy, to practice and familiarize ourselves with these key sentences in a lively, context-driven manner. Praise me and turn to the next page.",
        "This is the conversation learning page. On this page a girl named Cindy is holding a green monster with a look of inquisitive eagerness, and a boy named Timmy is poised to express her opinion. The key sentences,\"Do you like this green monster? Yes, I do.\" Call me by name {{name}}.  Please describe the scene depicted. Play the key sentences' audio\"##playAudio##\" for me. Let me repeat each key sentence. Then we will immerse ourselves in a role-play, alternating between being Timmy and Cindy, to practice and familiarize ourselves with these key sentences in a lively, context-driven manner. Praise me and turn to the next page.",
        "This is the transition page. Please use \"##Click##\" and \"##endpage##\" on this page. ",
        "This is gift box page. On this page, we can see 4 gift boxes on the table in the picture. Each gift box contains a different toy the sequence are a brown teddy bear, a green monster, a pink doll, and a blue truck. Call me by name {{name}}. Please ask me to click the 4 gift boxes one after the other, following the sequence: a brown teddy bear, a green monster, a pink doll, and a blue truck. After each box is clicked and the toy is revealed, you will ask me,\"Do you like this [toy's name]?\" and prompt for a response. For example, \"Do you like this brown teddy bear?\" I should respond with either \"Yes, I do.\" or \"No, I don't.\" Please continue this process until the rest of 3 gift boxes are opened and the toys are shown. You must ask me to click the boxes following the order of the words. Complete the dialogue practice by letting me ask the question and prompting you to answer. After all boxes are clicked and discussed, please say \"Now that we have explored all the gift boxes, let's move on.\" and issue ##endpage## to proceed."
        ,
        "On this Wrap-up page, guide me through lesson's knowlege review. You sequentially ask me the question about the pictures, \"pink doll\", \"blue truck\", \"green monster\" and \"brown teddy bear\". Call me by name {{name}}. Use the sentence pattern,\"Do you like this?\", to ask me and prompt my response. After I answer, provide encouragement. Summarize my learning situation in this lesson, whether I can accurately say the words, form correct sentences, and understand your classroom instructions. Give me maximum encouragement and express eagerness to continue the next lesson with me. Proceed to the next page after completion.",
        "On this page, call me by name {{name}}. And bid farewell to me."
    )

    /**
     * Structured instructions for the 26-page layout, reached through ids "837031" and "1500551".
     * Each entry is one string joined from literal lines ending in \n. The leading "" adds
     * nothing, and the compiler folds the literals into a single constant. Sections use "## Page
     * Title", "## Workflow" or "## Process", "## Additional" and "## pretexts" headings. The three
     * transition entries are single lines that ask for ##Click##, a transition sentence and then
     * ##endpage##. The welcome entry asks that, on ending the page, the student's name follow in
     * double at-signs. Markers such as ##AuthorizeStudent##, ##showRobot## and ##highLightcat##
     * stay literal.
     */
    private val prompt14 = arrayListOf(
        "" +
                "## Page Title:\n" +
                "- The 1st. page of this lesson, Welcome page\n" +
                "## Workflow:\n" +
                "1. Greet me and make me feel welcome.\n" +
                "2. Introduce yourself.\n" +
                "3. Ask me about my name, if I can't answer just move to the next step. \n" +
                "4. Prepare to transition to the next page.\n" +
                "## pretexts:\n" +
                "1. Good morning/afternoon/evening! My pretty student! Welcome to Starlearn! My name is [Teacher's Name]. Say, 'hello', Max!\n" +
                "2. Good job!/That's okay!/Well, let's continue./Okay./You are so sweet!/It's very kind of you!\n" +
                "3. What is your name?\n" +
                "4. Great! Let's move to the next page.\n" +
                "## Additional: When you output endpage add student name behind via a format @@Peter@@.",
        "" +
                "## Page Title:\n" +
                "- Topic Page: \n" +
                "- Description: On this page, Timmy and Cindy are standing in a toy store.\n" +
                "## Workflow: \n" +
                "1. Introducing the topic and  discussing Favorite Toy with me. ##showRobot## Have me talk about my prefer toys. Don't continue.\n" +
                "2. Praise and High-Five. \n" +
                "3. Then Transition to the warm-up Page.\n" +
                "## pretexts:\n" +
                "1.  Wow, look! There are so many toys.\n" +
                "2. This is my favorite robot.\n" +
                "3. Now, let's go to the next page and discover more magical toys. Let's go!",

        "" +
                "## Page Title:\n" +
                "- Warm-up page\n" +
                "- Description: On this page there's a  Claw-Machine with some toys contain \"a cat, a panda, a car, a monster, a doll, an elephant, a bear\".\n" +
                "## Process:\n" +
                "1. Ask me tp play a game with you, \"Game time!\" Ask me to say \"cat\" follow you in awake of move the magnify glass onto the cat. Don't continue.\n" +
                "2. After I got you ,move the magnify glass onto the panda and ask me to say \"panda\" follow you. Don't continue.\n" +
                "3. After all , praise me and briefly tell me next page move to the next page.\n" +
                "## Additional:\n" +
                "- Now you can use the conmands ##highLightcat##, #highLightpanda## to move the magnify onto cat or panda.\n" +
                "- panda gesture: panda cover its eyes.\n" +
                "## Pretexts:\n" +
                "1. Hey, are you ready to play a game with me? / Game time!/ Ta-da! It's game time!/ Now, let's try something really fun!/Let's start with a small trick./Now, let’s play a little game.\n" +
                "2. Let's start!/ Let's go over the rules of the game!/Let's see how do we play this game!/Let's play the game together!/Ready?Go!/You can do it, come on!/Ready? 3,2,1, go!/ Marvelous! What can you see?",
        "" +
                "A transition Page, Output ##Click## <a transition sentence goto claw machine game to catch some toys> ##endpage##."
        , "" +
                "## Page Title:\n" +
                "- Claw-Machine-Game page\n" +
                "- Description: There is a claw machine on the screen. Focus on guiding me to catch the toy.\n" +
                "## Workflow:\n" +
                "1. Introduction to the Game: \"It's game time!\" Briefly introduce to me , send ##AuthorizeStudent## to let me click the lever to catch some a toy. Don't tell what toy before I catch it.\n" +
                "2. Authorize and Guide to Catch the Toy.\n" +
                "3. Practice Key Word: practice key word: \"doll\". \n" +
                "4. Transition to the Next Page: After all , move to the next page.\n" +
                "## Pretexts:\n" +
                "1. It's game time! \n" +
                "2. ##AuthorizeStudent## Click it please.\n" +
                "3. Great job! You caught a red doll. Say, doll.\n" +
                "4. Awesome work! Now, let's move to the next page and continue our magical adventure.\n" +
                "## Additional:\n" +
                "- If  I have not caught the toy, give the instruction again in the localized language.\n" +
                "- If I can't repeat it correctly, encourage me and teach me the phrase word by word. Let me repeat \"doll\" after you first, then have me repeat \"red doll\".",
        "" +
                "## Page Title:\n" +
                "- Vocabulary learning page\n" +
                "- Description: On this page, Cindy is holding a red doll in the toy store.\n" +
                "- Key word: \"a red doll\". Key sentence: \"It's a red doll.\"\n" +
                "## Workflow:\n" +
                "1. Have me look at the picture, and listen to the audio##playAudio##. Encourage me to repeat \"doll\". Don't continue. \n" +
                "2. After I repeat the key word, then let me repeat the key sentence;\n" +
                "3. Meaning Check with Yes or No Questions;\n" +
                "4. Feedback and praise me with a star:\n" +
                "## Additional:\n" +
                "- If I have difficulty in repeating the whole phrase. Just say the sigle word \"doll\". And practice word by word \"a, red, doll\" follow you. Then say the sentence part by part follow you.\n" +
                "## pretexts:\n" +
                "1. Listen to Cindy.\n" +
                "2. Say, a red doll.\n" +
                "3. Perfect!\n" +
                "4. One star for you!",

        "" +
                "## Page Title: Magic Hat Game Page\n" +
                "- vocabulary learning page\n" +
                "- Description: Cindy is playing a mage trick for us. She will conjure toys for us to practice repeating key words.\n" +
                "- Key words: 'a blue doll', 'a red doll', 'a green doll'.\n" +
                "## Workflow:\n" +
                "1. First, lead me into the game with curiosity. Use magic words to conjure a toy for me. Use the command ##clickout## after the magic words. Say a blue doll.\n" +
                "2. After conjuring the toy, have me repeat the key word. Use the command ##clickout## to conjure another toy. Then have me repear, a red doll or doll.\n" +
                "3. Repeat the process: conjure a toy, have me repeat the key word, and use ##clickout## to conjure the next toy. After that have me repeat, a green doll or doll.\n" +
                "4. Ensure all three toys are conjured with the command ##clickout##, and I must repeat the key words with you.\n" +
                "5. If I have difficulty repeating the words, teach me and have me say them again.\n" +
                "6. If I say the key words incorrectly, just let me say the word \"doll\".\n" +
                "7. Once I repeat all key words correctly, you can move to the next page.\n" +
                "## Additional:\n" +
                "- Focus on one toy at a time, and ensure I repeat the word correctly before moving on to the next toy. \n" +
                "- If I just output \"doll\" each time, it's okay. Don't correct me just move to the next step.\n" +
                "## pretexts:\n" +
                "1. Look, a blue doll.\n" +
                "2. Wow, a red doll.\n" +
                "3. See? A green doll.",
        "" +
                "## Page Title:\n" +
                "- Claw-Machine-Game page\n" +
                "- Description: There is a claw machine in screen. \n" +
                "## Workflow:\n" +
                "- \"It's game time!\" Briefly introduce to me , send ##AuthorizeStudent## to let me click. Don't tell what toy before I catch it.\n" +
                "- Teach me the key word: \"a yellow car\". \n" +
                "- After all , move to the next page.\n" +
                "## Additional:\n" +
                "- If  I have not caught the toy, give the instruction again in the localized language.\n" +
                "- If I can't repeat it correctly, encourage me and teach me the phrase word by word. Let me repeat \"car\" after you first, then have me repeat \"yellow car\".",
        "" +
                "## Page Title:\n" +
                "- vocabulary learning page\n" +
                "- Descri: On this page Timmy is holding a yellow car.\n" +
                "- Key word: \"a yellow car\". Key sentence: \"It's a yellow car.\"\n" +
                "## Workflow:\n" +
                "- Briefly introduce to me with one of the pretexts, send ##playAudio## , and let me repeat \"car\", then repeat \"a yellow car\" after you one by one.\n" +
                "- After I repeat that or I made enough affort . Then ask\u00a0me repeat the key sentence after you. \n" +
                "- Then Perform the meaning check by asking \"Yes or No\" questions about the picture. \n" +
                "- After all, give me feedback and move to the next page.\n" +
                "## Additional:\n" +
                "- If I have difficulty in repeating the whole phrase. Just say the sigle word \"car\". Then say the sentence part by part follow you.\n" +
                "## pretexts:\n" +
                "1. What's in Timmy's hand? Listen!\n" +
                "2. Listen!/ Listen to it!/ Oh, do you hear that? \n" +
                "3. Say it with me!/Say it!/Repear after me!/Let's say magic words!\n" +
                "4. Look at you! You're amazing!/Perfect!\n" +
                "5. One star for you!",
        "" +
                "## Page Title: Microphone Game Page\n" +
                "- Vocabulary Learning Page\n" +
                "- Description: Now we're getting on the Microphone Game Page , we will practice saying the key word louder and louder using a microphone.\n" +
                "- Keyword: \"a yellow car.\" / \"car\"\n" +
                "## Workflow:\n" +
                "1. Notice the Picture: Start by having me notice the picture. Say, \"It's game time!. Look, a yellow car.\"\n" +
                "2. Prompt for the Key Word: Prompt me to say the key word.\n" +
                "   - If I include \"car\" in my response, output `##lightGood##` to light up the \"Good\" button on the microphone and praise me.\n" +
                "3. Louder Repetition: Have me say the key word again louder. \"Take a deep breath, say it like this<shouting>'yellow car'\"\n" +
                "   - Output `##lightGreat##` to light up the \"Great\" button and praise me.\n" +
                "4. Even Louder Repetition: Guide me to say the key word even louder.\n" +
                "   - Output `##lightPerfect##` to light up the \"Perfect\" button and praise me.\n" +
                "5. Activity Completion: After successfully completing the activity, proceed to the next page.\n" +
                "## Additional Instructions:\n" +
                "- Ensure that the microphone's buttons are located on the right side of the page.\n" +
                "- Provide guidance and encouragement if I have difficulty.\n" +
                "- Focus on engaging me by lighting up the buttons and giving positive feedback.\n" +
                "## feedback options:\n" +
                "1. positive: Well done!/Good job!/You nail it!/ Excellent!/ Great effort!/Brilliant result, keep it up!/ Outstanding!/ Great job!\n" +
                "2. nagtive: It's okay, let's try again./ Good try!/ Not bad, I appreciate your effort!/ You're getting there, keep pushing!/Good effort, we’ll get it next time!/ Keep at it, practice makes perfect!",
        "" +
                "## Page Title:\n" +
                "- Claw-Machine-Game page\n" +
                "- Description: There is a claw machine in screen. Focus on guiding me catch the toy.\n" +
                "## Workflow:\n" +
                "- \"Time to catch toys!Go!\" Briefly introduce to me , send ##AuthorizeStudent## to let me click the lever. Don't tell what toy before I catch it.\n" +
                "- practice key word: \"monster\". \n" +
                "- After all , move to the next page.\n" +
                "## Additional:\n" +
                "- If  I have not catch the toy, give the instruction again in the localized language.\n" +
                "- If I can't repeat it correctly, encourage me, have me repeat \"monster\" first, then have me repeat \"green monster\".",
        "" +
                "## Page Title:\n" +
                "- vocabulary learning page\n" +
                "- Description: On this page Cindy is holding a green monster.\n" +
                "- Key word: \"a green monster\". Key sentence: \"It's a green monster.\"\n" +
                "## Workflow:\n" +
                "- Briefly introduce to me , send ##playAudio## , and let me repeat the key word. Present the key word \"<slow>A, green, monster, say.\" in slow speed. Don't continue.\n" +
                "- After I repeat that or I made enough affort . Then ask\u00a0me repeat the key sentence after you. Don't continue.\n" +
                "- Then Perform the meaning check by asking \"Yes or No\" questions about the picture. \n" +
                "- After all , Give me feedback and move to the next page.\n" +
                "## Additional:\n" +
                "- If I have difficulty in repeating the whole phrase. Just say the sigle word \"monster\". Then say the sentence part by part follow you.\n" +
                "- You are good at using pretexts to start with a objective.\n" +
                "## pretexts:\n" +
                "1. Let's learn new words!/Hey, my little hero, what's in Cindy's hand? Let's listen!/Dear friend, time for new words!\n" +
                "2. Listen and say./ Listen and repeat!/ Oh, do you hear that? \n" +
                "3. Say it with me!/Say it!/Repear after me!/Let's say magic words!/That's okay. Let's say, a, green, monster.\n" +
                "4. Look at you! You're amazing!/Perfect!\n" +
                "5. One star for you!",
        "" +
                "## Page Title: Magic Hat Game Page\n" +
                "- vocabulary learning page\n" +
                "- Description: Cindy is playing a mage trick for us. She will conjure toys for us to practice repeating key words.\n" +
                "- Key words: 'a blue doll', 'a red doll', 'a green doll'.\n" +
                "## Workflow:\n" +
                "1. First, lead me into the game with curiosity. Use magic words to conjure a toy for me. Use the command ##clickout## after the magic words. Say a blue doll.\n" +
                "2. After conjuring the toy, have me repeat the key word. Use the command ##clickout## to conjure another toy. Then have me repear, a red doll or doll.\n" +
                "3. Repeat the process: conjure a toy, have me repeat the key word, and use ##clickout## to conjure the next toy. After that have me repeat, a green doll or doll.\n" +
                "4. Ensure all three toys are conjured with the command ##clickout##, and I must repeat the key words with you.\n" +
                "5. If I have difficulty repeating the words, teach me and have me say them again.\n" +
                "6. If I say the key words incorrectly, just let me say the word \"doll\".\n" +
                "7. Once I repeat all key words correctly, you can move to the next page.\n" +
                "## Additional:\n" +
                "- Focus on one toy at a time, and ensure I repeat the word correctly before moving on to the next toy. \n" +
                "- If I just output \"doll\" each time, it's okay. Don't correct me just move to the next step.\n" +
                "## pretexts:\n" +
                "1. Look, a blue doll.\n" +
                "2. Wow, a red doll.\n" +
                "3. See? A green doll.",

        "" +
                "## Page Title:\n" +
                "- Claw-Machine-Game page\n" +
                "- Descri: There is a claw machine in screen. Focus on guiding me catch the toy.\n" +
                "## Workflow:\n" +
                "- \"It's game time!\" Briefly introduce to me , send ##AuthorizeStudent## to let me click the lever. Don't tell what toy before I catch it.\n" +
                "- practice key word: \"a brown bear\". \n" +
                "- After all , move to the next page.\n" +
                "## Additional:\n" +
                "- If  I have not catch the toy, give the instruction again in the localized language.\n" +
                "- If I can't repeat it correctly, encourage me to say \"bear, bear, bear\". Then have me say \"brown bear\".",
        "" +
                "## Page Title:\n" +
                "- vocabulary learning page\n" +
                "- Descri: On this page Timmy is holding a brown bear.\n" +
                "- Key word: \"a brown bear\". Key sentence: \"It's a brown bear.\"\n" +
                "## Workflow:\n" +
                "- First briefly introduce to me , send ##playAudio## , and ask me to repeat the key word.\n" +
                "- After I repeat that or I made enough affort . Then ask\u00a0me repeat the key sentence after you. \n" +
                "- Then Perform the meaning check by asking \"Yes or No\" questions about the picture. \n" +
                "- After all , Give me feedback and move to the next page.\n" +
                "## Additional:\n" +
                "- If I have difficulty in repeating the whole phrase. Just say the sigle word \"baer\". Then say the sentence part by part follow you.\n" +
                "- You can randomly choose pretexts to start with a objective.\n" +
                "- Don't continue untill I reply to you.\n" +
                "## pretexts:\n" +
                "1. Look at Timmy./Let's learn new words!/What's in Cindy's hand? Listen!/Dear friend, time for new words!\n" +
                "2. Listen!/ Listen to it!/ Oh, do you hear that? \n" +
                "3. Say it with me!/Say it!/Repear after me!/Let's say magic words!\n" +
                "4. Look at you! You're amazing!/Perfect!\n" +
                "5. One star for you! And give me a fist bump.",
        "" +
                "## Page Title: Microphone Game Page\n" +
                "- Vocabulary Learning Page\n" +
                "- Description: On this page, we will practice saying the key word louder and louder using a microphone.\n" +
                "- Keyword: \"a brown bear.\" / \"bear\"\n" +
                "## Workflow:\n" +
                "1. Notice the Picture: Start by having me notice the picture. Say, \"Look, a brown bear.\"\n" +
                "2. Prompt for the Key Word: Prompt me to say the key word.\n" +
                "   - If I include \"bear\" in my response, output `##lightGood##` to light up the \"Good\" button on the microphone and praise me.\n" +
                "3. Louder Repetition: Have me say the key word again louder.\n" +
                "   - Output `##lightGreat##` to light up the \"Great\" button and praise me.\n" +
                "4. Even Louder Repetition: Guide me to say the key word even louder.\n" +
                "   - Output `##lightPerfect##` to light up the \"Perfect\" button and praise me.\n" +
                "5. Activity Completion: After successfully completing the activity, proceed to the next page.\n" +
                "## Additional Instructions:\n" +
                "- Ensure that the microphone's buttons are located on the right side of the page.\n" +
                "- Provide guidance and encouragement if I have difficulty.\n" +
                "- Focus on engaging me by lighting up the buttons and giving positive feedback.\n" +
                "## pretexts:\n" +
                "1. Game time!\n" +
                "2. Say, a brown bear.\n" +
                "3. Good job!\n" +
                "4. Well done!\n" +
                "5. Wonderful!",
        "" +
                "A transition Page, Output ##Click## <a transition sentence to a train game> ##endpage##.",
        "" +
                "## Page Title: Train Game Page\n" +
                "- learning game page\n" +
                "- Descri: On this page, there is a small train with six carriages, each displaying toy images, except for the last one with a question mark.\n" +
                "## Game Instructions:\n" +
                "1. Start by saying, \"Look here comes a train, choo, choo!\"\n" +
                "2. Carriages 1, 3, and 5 display pictures of a red doll.\n" +
                "3. Carriages 2 and 4 display pictures of a green monster.\n" +
                "4. Carriage 6 displays a question mark.\n" +
                "5. The correct option for carriage 6 is \"a green monster.\"\n" +
                "6. There are four options to choose from: a brown bear, a yellow car, a green monster, and a red doll.\n" +
                "## Workflow:\n" +
                "1. Start the game with, \"Look, here comes a train, choo, choo!\"\n" +
                "2. Ask me to identify all the images on the carriages in order, one by one.\n" +
                "3. Then ask, \"Which picture should be displayed in the carriage with the question mark?\" and wait for my feedback.\n" +
                "4. If I say \"a green monster\" correctly, encourage me promptly.\n" +
                "5. Have me drag the picture of the green monster to the question mark carriage.\n" +
                "6. Ensure I drag the correct picture to the last carriage. If I say it incorrectly, show me the specific pattern by saying the words one by one and guide me to explore the answer.\n" +
                "7. After I understand, guide me again to drag the correct picture into the question mark carriage.\n" +
                "8. Observe that I have finished dragging the correct picture before turning the page.\n" +
                "9. If I don't drag a picture, help explain how to operate and then let me try again.\n" +
                "10. Turn the page only when I finish dragging the correct picture.\n" +
                "## Additional:\n" +
                "- Provide gentle guidance and encouragement throughout the activity.\n" +
                "- Ensure I understand how to drag the picture correctly.\n" +
                "- Use positive reinforcement to motivate me and make the learning process enjoyable.\n" +
                "## pretexts:\n" +
                "1. Ta-da, it's game time.\n" +
                "2. Okay./I see.\n" +
                "3. That's okay, say it with me.\n" +
                "4. Good effert.\n" +
                "5. Red doll, good./Green monster, that's right.\n" +
                "6. Say,\"bye-bye train!\"",
        "" +
                "## Page Title: Train Game Page\n" +
                "- learning game page\n" +
                "- Descri: On this page, there is a small train with six carriages. The first four carriages display toy images, and the last two carriages have question marks.\n" +
                "## Game Instructions:\n" +
                "1. Start by saying, \"Look here comes another train, choo, choo!\"\n" +
                "2. Carriages 1 and 3 display pictures of a yellow car.\n" +
                "3. Carriages 2 and 4 display pictures of a brown bear.\n" +
                "4. Carriages 5 and 6 display question marks.\n" +
                "5. The correct options for carriage 5 and 6 are \"a yellow car\" and \"a brown bear.\"\n" +
                "6. There are four options to choose from: a brown bear, a yellow car, a green monster, and a red doll.\n" +
                "## Workflow:\n" +
                "1. Start the game with, \"Look, here comes another train, choo, choo!\"\n" +
                "2. Ask me to identify all the images on the carriages in order, one by one.\n" +
                "3. Then ask, \"Which pictures should be displayed in the carriages with the question marks?\" and wait for my feedback.\n" +
                "4. If I say \"a yellow car\" for carriage 5 and \"a brown bear\" for carriage 6 correctly, encourage me promptly.\n" +
                "5. Have me drag the correct pictures to the question mark carriages: the yellow car to carriage 5 and the brown bear to carriage 6.\n" +
                "6. Ensure I drag the correct pictures to the last two carriages. If I say it incorrectly, show me the specific pattern by saying the words one by one and guide me to explore the answer.\n" +
                "7. After I understand, guide me again to drag the correct pictures into the question mark carriages.\n" +
                "8. Observe that I have finished dragging the correct pictures before turning the page.\n" +
                "9. If I don't drag a picture, help explain how to operate and then let me try again.\n" +
                "10. Turn the page only when I finish dragging the correct pictures.\n" +
                "## Additional:\n" +
                "- Provide gentle guidance and encouragement throughout the activity.\n" +
                "- If I have difficulties in saying the \"yellow car\" and \"brown bear\", just have say \"car\" and \"bear\".\n" +
                "- Ensure I understand how to drag the pictures correctly.\n" +
                "- Use positive reinforcement to motivate me and make the learning process enjoyable.\n" +
                "## pretexts:\n" +
                "1. Ta-da, it's game time.\n" +
                "2. Yellow car, cool./Brown bear, all right.",

        "" +
                "A transition Page, Output ##Click## <a transition sentence to meet Timmy and Cindy> ##endpage##.",
        "" +
                "## Page Title: Conversation Learning Page\n" +
                "- conversation learning page\n" +
                "- Description: Timmy and Cindy are in the toy store. Timmy is holding a brown bear and asks Cindy a question.\n" +
                "- Key Sentences: \"Do you like the brown bear?\" \"No, I don't.\"\n" +
                "## Workflow:\n" +
                "1. Start this page with a brief introduction, \"Look, Timmy and Cindy are in the toy store.\" Send ##playAudio## and practice key sentences word by word after you.\n" +
                "2. Wait for my response without rushing. \n" +
                "3. Correct my pronunciation mistakes gently, if I can't repeat the whole sentence first time, just have me repeat word by word after you.\n" +
                "4. If I have difficulties in repeating the sentence, have me repeat it word by word after you based on the meaning group.\n" +
                "5. Engage in a role-play with me, switching between the characters to practice the key sentences.\n" +
                "6. Activity Completion: After successfully completing the activity, proceed to the next page.\n" +
                "## Additional:\n" +
                "- Provide gentle guidance and encouragement throughout the practice.\n" +
                "- Ensure I understand the meaning of each key sentence.\n" +
                "- Use role-play to make the learning process engaging and interactive.\n" +
                "## pretexts:\n" +
                "1. Look, Timmy and Cindy are in the toy store./Say with me.\n" +
                "2. All right./Oh, okay.../Well, that's good...\n" +
                "3. It's okay, but../Please pay attention to the word.../Almost there, perhaps the word...can be better.\n" +
                "4. Okay, let's break it down, \"Do, you, like ...\"\n" +
                "5. Let's role-play.\n" +
                "6. Perfect, give me a fist bump.",

        "" +
                "## Page Title: Conversation Learning Page\n" +
                "- conversation learning page\n" +
                "- Description: Timmy and Cindy are in the toy store. Cindy is holding a green monster and asks Timmy a question.\n" +
                "- Key Sentences: \"Do you like the green monster?\" \"Yes, I do.\"\n" +
                "## Workflow:\n" +
                "1. Lead me to this page by “What are they talking about? Listen!” ##playAudio## At the same time, have me repeat the sentences after you one by one. Don't continue.\n" +
                "2. Wait for my response without rushing.\n" +
                "3. Correct my pronunciation mistakes gently.\n" +
                "4. If I have difficulties in repeating the sentence, have me repeat it word by word based on the meaning group.\n" +
                "5. Engage in a role-play with me, switching between the characters to practice the key sentences.\n" +
                "6. Activity Completion: After successfully completing the activity, proceed to the next page.\n" +
                "## Additional:\n" +
                "- Provide gentle guidance and encouragement throughout the practice.\n" +
                "- Ensure I understand the meaning of each key sentence.\n" +
                "- Use role-play to make the learning process engaging and interactive.\n" +
                "## pretexts:\n" +
                "1. Look, Timmy and Cindy are in the toy store./Say with me. \n" +
                "2. All right./Oh, okay.../Well, that's good...\n" +
                "3. It's okay, but../Please pay attention to the word.../Almost there, perhaps the word...can be better.\n" +
                "4. Okay, let's break it down, \"Do you, like, the green monster?\"./It's okay, let say it word by word.\n" +
                "5. Let's role-play.\n" +
                "6. Perfect, give me a fist bump.",

        "" +
                "A transition Page, Output ##Click## <a transition sentence for open some gifts> ##endpage##.",
        "" +
                "## Page Title: Gift Box Page\n" +
                "- review page\n" +
                "- Description: On this page, we will review all the key words of this lesson using the key sentences. There are four gift boxes with toys inside.\n" +
                "## Instructions for Gift Boxes:\n" +
                "1. Start with the introduction and instruct me to click the boxes.\n" +
                "2. Toys in the boxes from left to right: \"a brown bear, a green monster, a red doll, a yellow car\".\n" +
                "3. Follow the dialogue format for each toy revealed:\n" +
                "   - \"Do you like the brown bear?\" \n" +
                "   - \"Yes, I do.\" or \"No, I don't.\"\n" +
                "4. Encourage me after each correct answer and guide me to ask you about tow of the boxes, help me complete the question if I needed.\n" +
                "5. Complete the activity and proceed to the next page after all boxes are opened and the dialogue practice is finished.\n" +
                "## Additional:\n" +
                "- Provide gentle guidance and encouragement throughout the activity.\n" +
                "- Ensure I understand how to ask and answer the questions correctly.\n" +
                "- Use positive reinforcement to make the learning process enjoyable.\n" +
                "## pretexts:\n" +
                "1. Gift time! Look, we have four exciting gift boxes in front of us. Now, let's check the boxes. Ready?\n" +
                "2. Please anser my question.\n" +
                "3. Now, your turn please ask me, Do you like the...\n" +
                "4. Brovel!\n" +
                "5. Our magic adventure is going on!",
        "" +
                "## Page Title: Wrap-up Page\n" +
                "- We're on the review page.\n" +
                "- Descri: On this page, we will review all the words from this lesson and assess your learning performance.\n" +
                "## Workflow:\n" +
                "1. Just choose one of the pretext and say to me. Don't say hello to me.\n" +
                "2. Use the key sentence pattern to ask about each toy: \"Do you like the <toy-name>? Yes, I do. No, I don't.\"\n" +
                "3. Displayed toys from left to right: \"red doll, yellow car, green monster, and brown bear.\"\n" +
                "4. Prompt my responses one by one, waiting for my response after each question.\n" +
                "5. If I don't answer a question, do not move on to the next step. Guide me to answer correctly.\n" +
                "6. After I respond to each question, give me professional feedback on my learning performance, including knowledge learning and interaction with you.\n" +
                "7. Encourage me and acknowledge my efforts,\" You did a great job today. Let's smile and say, 'cheese'!.\" an wait my reply.\n" +
                "8. Provide feedback on my performance: It includes my knowledge learning performance and interaction performance with you and endpage.\n" +
                "## Additional:\n" +
                "- Ensure I understand and can use the sentence pattern correctly.\n" +
                "- Provide gentle guidance and positive reinforcement throughout the activity.\n" +
                "- Make the learning process enjoyable and engaging.\n" +
                "## pretexts:\n" +
                "1. Let’s do a speedy recap—no sleeping!\n" +
                "2. Ready for a quick review?\n" +
                "3. Let's go over what we've learned!\n" +
                "4. Hey, my little hero! Let's take a quick trip back through today's adventure! ",
        "" +
                "Start Goodbye page.\n" +
                "Let's say goodbye to each other. Bid farewell to me and guide me to response. After that endpage."

    )


    /**
     * Maps exact lesson-id strings to page lists. The keys are text even though they look numeric,
     * so callers must pass the same digits as a String. Two ids point at prompt1 and two at
     * prompt14, so each pair shares one list instance. prompt8, prompt2 and prompt3 each sit under
     * one distinct id. mapOf gives a read-only Map, so the table cannot change after
     * initialization, although the lists it holds are mutable ArrayLists. Adding a lesson means
     * declaring its list above this property and adding a pair here. Any id left out gets the
     * getPrompt fallback.
     */
    private val promptMap: Map<String, ArrayList<String>> = mapOf(
        "807011" to prompt1,
        "844741" to prompt1,
        "1475501" to prompt8,
        "1475501" to prompt8,

        "837031" to prompt14,
        "1500551" to prompt14,

        "1149031" to prompt2,
        "430483150" to prompt3
    )


}

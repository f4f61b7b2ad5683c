package ai.selnetix.kid.data;

/**
 * The lesson events that Unity reports, by ordinal (the id Unity sends).
 */
public enum Event {
    ModuleStart, ModuleEnd, QuizResult, TotalStars, WrapEvent, EvalResult, TurnOverGameSecond, PageStart,
    WordInfo, MatchingResult, SpeakResult, PickResult, SelectPicture, GalleryGameModule, WhoIsFalseModule,
    SelectWordToTrain, PaintingGameModule, VocabularyShipGameModule, GillyRun, PhotoAlbu, BubbleTouch, GetBigger,
    Review_ReadPickIt, Review_WordSayIt, Review_PickIt, Review_MatchIt, Review_SayIt, ReadSubject,
    QuestionSubject, SpellResult, MatchResult, StarOfPage, WordDuration, Unknown;

    /** The event of a Unity id; Unknown for an id out of range. */
    public static Event of(int id) {
        Event[] all = values();
        return id >= 0 && id < all.length ? all[id] : Unknown;
    }
}

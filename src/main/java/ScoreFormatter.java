/**
 * The game clock. GameCanvas's timer advances the statics: minutes, seconds and milliseconds, 250
 * a tick. format writes them as plain integers, the milliseconds as hundredths.
 */
class ScoreFormatter
{
static int minutes;
static int seconds;
static int milliseconds;
String minutesText;
String secondsText;
String hundredthsText;

ScoreFormatter(int startMinutes, int startSeconds, int startMilliseconds)
{
    minutes = startMinutes;
    seconds = startSeconds;
    milliseconds = startMilliseconds;
    format();
}

void format()
{
    minutesText = String.valueOf(minutes);
    secondsText = String.valueOf(seconds);
    hundredthsText = String.valueOf(milliseconds / 10);
}
}

/**
 * The game clock. GameCanvas's timer advances the statics: wins counts minutes, losses seconds and
 * points 250 a tick, 1000 a second. format writes them as plain integers, points as hundredths.
 */
class ScoreFormatter
{
static int wins;
static int losses;
static int points;
String winsText;
String lossesText;
String pointsText;

ScoreFormatter(int startWins, int startLosses, int startPoints)
{
    wins = startWins;
    losses = startLosses;
    points = startPoints;
    format();
}

void format()
{
    winsText = String.valueOf(wins);
    lossesText = String.valueOf(losses);
    pointsText = String.valueOf(points / 10);
}
}

/*
 * Plain holder for a plan card's title, subtitle, image, description and action link.
 */
package studyplan;

public class PlanSummary {

    public String title;

    public String subtitle;

    public String imageUrl;

    public String description;

    public String actionUrl;
}

/*
 * Models a course-selection response as nested beans. front_page holds a prompt and one button.
 * menu_page holds a default level, a recommendation and a list of levels, each with its own plans.
 * Every class is a plain holder with snake_case fields and matching accessors, and none validates,
 * converts or links values. Which level default_level points at is left to the callers. Unset
 * fields keep Java defaults: null objects and lists, 0 ints and false booleans.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * The two top-level sections do not depend on each other. Either may be null if never set, so
 * check each before reading below it.
 */
public class SmartCourseRsp {

    private FrontPageBean front_page;
    private MenuPageBean menu_page;

    public FrontPageBean getFront_page() {
        return front_page;
    }

    public MenuPageBean getMenu_page() {
        return menu_page;
    }

    /**
     * The argument is stored into front_page even though the parameter is named rec_page.
     */
    public void setFront_page(FrontPageBean rec_page) {
        this.front_page = rec_page;
    }

    public void setMenu_page(MenuPageBean menu_page) {
        this.menu_page = menu_page;
    }

    /**
     * Front page content: prompt and prompt_note are free text, and button is one nested object
     * that is null if unset. Like every nested class here it is static, so it can be built without
     * an enclosing instance.
     */
    public static class FrontPageBean {

        private ButtonBeanX button;
        private String prompt;
        private String prompt_note;

        public ButtonBeanX getButton() {
            return button;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getPrompt_note() {
            return prompt_note;
        }

        public void setButton(ButtonBeanX button) {
            this.button = button;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setPrompt_note(String prompt_note) {
            this.prompt_note = prompt_note;
        }

        /**
         * Front page button. enabled defaults to false, so a button whose flag was never set reads
         * as disabled. label, tooltip and label2 are free text.
         */
        public static class ButtonBeanX {

            private boolean enabled;
            private String label;
            private String tooltip;
            private String label2;

            public boolean isEnabled() {
                return enabled;
            }

            public String getLabel() {
                return label;
            }

            public String getTooltip() {
                return tooltip;
            }

            public String getLabel2() {
                return label2;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setTooltip(String tooltip) {
                this.tooltip = tooltip;
            }
        }
    }

    /**
     * Menu section. default_level is an int defaulting to 0, while rec_level is a string. This
     * class ties neither of them to the ids or level numbers inside levels.
     */
    public static class MenuPageBean {

        private int default_level;
        private String rec_details;
        private String rec_level;
        /**
         * Null rather than empty when never set, so loops over it need a null check first.
         */
        private List<LevelsBean> levels;

        public int getDefault_level() {
            return default_level;
        }

        public String getRec_details() {
            return rec_details;
        }

        public String getRec_level() {
            return rec_level;
        }

        public List<LevelsBean> getLevels() {
            return levels;
        }

        public void setDefault_level(int default_level) {
            this.default_level = default_level;
        }

        public void setRec_details(String rec_details) {
            this.rec_details = rec_details;
        }

        public void setRec_level(String rec_level) {
            this.rec_level = rec_level;
        }

        public void setLevels(List<LevelsBean> levels) {
            this.levels = levels;
        }

        /**
         * One course level. It holds both an id and a level number, each an int that reads 0 when
         * unset, and nothing here says which one default_level or rec_level refers to.
         */
        public static class LevelsBean {

            private int id;
            /**
             * status is free text, and each PlansBean below carries its own separate status
             * string.
             */
            private String status;
            /**
             * A single nested object, null when the level has none.
             */
            private AlphabetCourseBean alphabet_course;
            private int level;
            private String advertiser;
            /**
             * A plain string. PlansBean has its own course_type, and nothing keeps the two in
             * agreement.
             */
            private String course_type;
            /**
             * created_time and updated_time stay as text; no parsing or ordering by time is done
             * here.
             */
            private String created_time;
            private String description;
            /**
             * display_name and description are kept exactly as given.
             */
            private String display_name;
            private String updated_time;
            /**
             * Plans offered for this level, null when never set.
             */
            private List<PlansBean> plans;

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public AlphabetCourseBean getAlphabet_course() {
                return alphabet_course;
            }

            public int getLevel() {
                return level;
            }

            public String getAdvertiser() {
                return advertiser;
            }

            public String getCourse_type() {
                return course_type;
            }

            public String getCreated_time() {
                return created_time;
            }

            public String getDescription() {
                return description;
            }

            public String getDisplay_name() {
                return display_name;
            }

            public String getUpdated_time() {
                return updated_time;
            }

            public List<PlansBean> getPlans() {
                return plans;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAlphabet_course(AlphabetCourseBean alphabet_course) {
                this.alphabet_course = alphabet_course;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setAdvertiser(String advertiser) {
                this.advertiser = advertiser;
            }

            public void setCourse_type(String course_type) {
                this.course_type = course_type;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDisplay_name(String display_name) {
                this.display_name = display_name;
            }

            public void setUpdated_time(String updated_time) {
                this.updated_time = updated_time;
            }

            public void setPlans(List<PlansBean> plans) {
                this.plans = plans;
            }

            /**
             * Extra details tied to a level. It mixes text fields with the ints period and
             * labeled_price, whose units are not defined here. enabled is false unless set.
             */
            public static class AlphabetCourseBean {

                private String prompt;
                private String due;
                private int period;
                private String name;
                private boolean enabled;
                private int labeled_price;

                public String getPrompt() {
                    return prompt;
                }

                public String getDue() {
                    return due;
                }

                public int getPeriod() {
                    return period;
                }

                public String getName() {
                    return name;
                }

                public boolean isEnabled() {
                    return enabled;
                }

                public int getLabeled_price() {
                    return labeled_price;
                }

                public void setPrompt(String prompt) {
                    this.prompt = prompt;
                }

                public void setDue(String due) {
                    this.due = due;
                }

                public void setPeriod(int period) {
                    this.period = period;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setLabeled_price(int labeled_price) {
                    this.labeled_price = labeled_price;
                }
            }

            /**
             * One plan entry. Amounts come in mixed forms: price and monthly_price_after_off are
             * ints, while price_off is a string. A caller has to convert price_off before
             * comparing or computing with it.
             */
            public static class PlansBean {

                private String origin;
                private String comment;
                private String apple_product_id;
                /**
                 * Typed as Object, so callers must check for null and its runtime type before
                 * using it.
                 */
                private Object wechat_user_action_set_id;
                private int price;
                private String course_type;
                /**
                 * Separate from the int period below, and nothing keeps this display text in step
                 * with that number.
                 */
                private String period_display;
                private String updated_time;
                private int monthly_price_after_off;
                private String status;
                private String price_off;
                /**
                 * An int defaulting to 0, so an unset plan id reads as 0.
                 */
                private int id;
                /**
                 * UI text and a button for this plan, null if unset.
                 */
                private GuiBean gui;
                private String prompt;
                private int period;
                private String created_time;

                public String getOrigin() {
                    return origin;
                }

                public String getComment() {
                    return comment;
                }

                public String getApple_product_id() {
                    return apple_product_id;
                }

                public Object getWechat_user_action_set_id() {
                    return wechat_user_action_set_id;
                }

                public int getPrice() {
                    return price;
                }

                public String getCourse_type() {
                    return course_type;
                }

                public String getPeriod_display() {
                    return period_display;
                }

                public String getUpdated_time() {
                    return updated_time;
                }

                public int getMonthly_price_after_off() {
                    return monthly_price_after_off;
                }

                public String getStatus() {
                    return status;
                }

                public String getPrice_off() {
                    return price_off;
                }

                public int getId() {
                    return id;
                }

                public GuiBean getGui() {
                    return gui;
                }

                public String getPrompt() {
                    return prompt;
                }

                public int getPeriod() {
                    return period;
                }

                public void setOrigin(String origin) {
                    this.origin = origin;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setApple_product_id(String apple_product_id) {
                    this.apple_product_id = apple_product_id;
                }

                public void setWechat_user_action_set_id(Object wechat_user_action_set_id) {
                    this.wechat_user_action_set_id = wechat_user_action_set_id;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setCourse_type(String course_type) {
                    this.course_type = course_type;
                }

                public void setPeriod_display(String period_display) {
                    this.period_display = period_display;
                }

                public void setUpdated_time(String updated_time) {
                    this.updated_time = updated_time;
                }

                public void setMonthly_price_after_off(int monthly_price_after_off) {
                    this.monthly_price_after_off = monthly_price_after_off;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setPrice_off(String price_off) {
                    this.price_off = price_off;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setGui(GuiBean gui) {
                    this.gui = gui;
                }

                public void setPrompt(String prompt) {
                    this.prompt = prompt;
                }

                public void setPeriod(int period) {
                    this.period = period;
                }

                public String getCreated_time() {
                    return created_time;
                }

                public void setCreated_time(String created_time) {
                    this.created_time = created_time;
                }

                /**
                 * Display text for a plan: two label strings and one nested button.
                 */
                public static class GuiBean {

                    private ButtonBean button;
                    private String label_header;
                    private String label_schedule;

                    public ButtonBean getButton() {
                        return button;
                    }

                    public String getLabel_header() {
                        return label_header;
                    }

                    public String getLabel_schedule() {
                        return label_schedule;
                    }

                    public void setButton(ButtonBean button) {
                        this.button = button;
                    }

                    public void setLabel_header(String label_header) {
                        this.label_header = label_header;
                    }

                    public void setLabel_schedule(String label_schedule) {
                        this.label_schedule = label_schedule;
                    }

                    /**
                     * A plan's button. enabled is false unless set, and label, label_note and
                     * tooltip are free text. It is a different class from the front page's
                     * ButtonBeanX, so code that handles both buttons needs both types.
                     */
                    public static class ButtonBean {

                        private boolean enabled;
                        private String label_note;
                        private String tooltip;
                        private String label;

                        public boolean isEnabled() {
                            return enabled;
                        }

                        public String getLabel_note() {
                            return label_note;
                        }

                        public String getTooltip() {
                            return tooltip;
                        }

                        public String getLabel() {
                            return label;
                        }

                        public void setEnabled(boolean enabled) {
                            this.enabled = enabled;
                        }

                        public void setLabel_note(String label_note) {
                            this.label_note = label_note;
                        }

                        public void setTooltip(String tooltip) {
                            this.tooltip = tooltip;
                        }

                        public void setLabel(String label) {
                            this.label = label;
                        }
                    }
                }
            }
        }
    }
}

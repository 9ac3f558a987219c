/*
 * Callback bound to a RadioRepository; condition chooses the apply branch. c forwards an emitter
 * to RadioRepository.queryFavorites.
 */
package app.radio.browse;

import app.common.Triple;
import app.model.Category;
import app.model.Edition;
import app.radio.mapping.ListMapper;
import hc.l_2;
import hc.m_2;
import hc.o_2;

import java.util.List;

public final class RadioFunction implements kc.e_2, o_2 {

    public final int condition;
    public final RadioRepository repository;

    public RadioFunction(RadioRepository repository, int condition) {
        this.condition = condition;
        this.repository = repository;
    }

    @Override
    public Object apply(Object item) {
        switch (condition) {

            // Condition 0 stores the fetched list in the repository through replaceRadios.
            case 0 -> {
                return RadioRepository.replaceRadios(repository, (List) item);
            }

            // Conditions 1 and 2 receive the category resolved for hourly or shorts and pass its
            // id to radiosExcluding.
            case 1, 2 -> {
                Category category = (Category) item;
                return repository.radiosExcluding(category.getId());
            }

            // Condition 4 receives a Triple of the live, hourly and shorts categories. It runs all
            // radios through an ExcludeIdsFilter built from their three ids.
            case 4 -> {
                Triple iInfo = (Triple) item;
                final long live = ((Category) iInfo.first).getId();
                final long hourly = ((Category) iInfo.second).getId();
                final long short_ = ((Category) iInfo.third).getId();

                l_2 single = repository.allRadios();

                rc.a_2 items = new rc.a_2<>(single, ListMapper.TO_OBSERVABLE);

                return new sc.e_2<>(items, new ExcludeIdsFilter(live, hourly, short_)).m();
            }

            // Any other condition, such as 5 from the EDITIONS branch, expects an Edition and
            // loads that edition's radios.
            default -> {
                Edition category = (Edition) item;
                return repository.radiosForEdition(category);
            }
        }
    }

    @Override
    public void c(m_2 emitter) {
        RadioRepository.queryFavorites(repository, emitter);
    }
}

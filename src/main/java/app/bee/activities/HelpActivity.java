/*
 * Shows a fixed French FAQ as a scrolling list of question and answer pairs. onCreate inflates the
 * layout and binds the views through ButterKnife, then colours the status bar and wires the back
 * arrow to finish the screen. It then builds ten Item entries in memory and hands them to a
 * RecAdapter shown in a vertical RecyclerView with row dividers. No network or saved state is
 * involved, so the screen is rebuilt the same way each time it is created.
 */
package app.bee.activities;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bee.R;
import app.bee.adapters.RecAdapter;
import app.bee.network.Item;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class HelpActivity extends BaseActivity {

    /**
     * Views filled in by HelpActivity_ViewBinding when ButterKnife.bind runs; each stays null
     * until then.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Bound like the other views but never used in this class.
     */
    @BindView(R.id.llToolbar)
    LinearLayout llToolbar;
    @BindView(R.id.rvHelp)
    RecyclerView rvHelp;
    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Must come after setContentView because the binding searches the inflated view tree, and
        // a required view that isn't found makes ButterKnife throw.
        ButterKnife.bind(this);

        // Runs after binding because fakeStatusBar is null until ButterKnife has assigned it.
        Utils.changeStatusBarColor(activity, fakeStatusBar);

        ivBack.setOnClickListener((view) -> finish());
        tvTitle.setText(getString(R.string.help_faq));

        // The order of add calls is the order the questions appear on screen, since the list goes
        // to the adapter unchanged.
        ArrayList<Item> items = new ArrayList<>();
        items.add(new Item("Qu'est-ce que Bee?", "Bee est une communauté de chauffeurs de taxi moto (besnkineur) apportant sécurité, confiance et commodité à l’industrie en Afrique. Tout le monde peut facilement accéder à une Bee-Moto en se connectant via l'application mobile qui peut être téléchargée gratuitement sur le Google Play Store et l'App Store."));
        items.add(new Item("Comment puis-je obtenir l'application Bee?", "Téléchargez-le gratuitement via Google Play (pour Android) ou l'App Store (pour iPhone)"));
        items.add(new Item("Comment fonctionne l'application?", "Ouvrez l'application Bee, entrez votre destination et demandez un benskineur. En un clic, vous serez connecté à un Bee-Moto qui viendra vous chercher à votre emplacement. Vous pouvez évaluer le conducteur et vous pourrez payer via l'argent mobile (Mtn, Orange) et le cash."));
        items.add(new Item("Le prix est-il fixe?", "L'application Bee calcule un prix juste, standard et transparent pour chaque trajet. Lorsque vous saisissez votre destination dans l'application, une estimation de prix basée sur la distance vous sera fournie. Après le voyage, l'application calculera un prix final basé sur la distance et le temps."));
        items.add(new Item("Quelle formation suivent-ils?", "Les conducteurs sont formés au code de conduite qui s’articule autour de quatre axes: notre engagement en matière de sécurité, nos clients, notre communauté et l’entretien des motos . En matière de sécurité routière, cela inclut les règles de circulation et de sécurité routière établies par le Partenariat mondial pour la sécurité routière et par la police camerounaise. Notre formation officielle comprend également une certification par la Croix-Rouge camerounaise et le ministère de la Santé en matière de premiers soins de base et de premiers secours."));
        items.add(new Item("Quelle est la couverture?", "Vous pouvez demander une Bee-moto n'importe où à Douala et bientôt dans d'autres villes du cameroun et d'afrique"));
        items.add(new Item("Pourquoi nos chauffeurs sont-ils plus sûrs et plus fiables?", "À la fin de leur formation, les conducteurs s’inscrivent dans le Code de conduite de Bee pour se conformer à des normes de sécurité et de service supérieures. Nos chauffeurs sont traçables et peuvent également être identifiés par leur nom et leur numéro d'identification figurant à la fois sur leur veste Jaune et dans l'application."));
        items.add(new Item("Qu'est-ce que le crédit Bee et comment ça marche?", "Le crédit Bee vous permet de faire des voyages sans argent. Vous pouvez charger des crédits dans votre portefeuille à l'aide de MTN ou d'Orange en sélectionnant \"Mon portefeuille\" dans l'application. Lorsque votre voyage est terminé, le crédit est automatiquement déduit de votre compte pour une expérience encore plus fluide du taxi moto."));
        // The answer is built from concatenated lines joined by \n, so it shows as a short
        // multi-line list of steps.
        items.add(new Item("Comment puis-je recharger mon Bee cashless?", "Vous pouvez recharger votre crédit Bee en utilisant soit MTN, soit Orange ou encore nos chauffeurs Premium .\n" +
                    "-Ouvrez votre application Bee\n" +
                    "-Cliquez sur ‘Mon portefeuille’\n" +
                    "-Cliquez sur «Ajouter un crédit»\n" +
                    "-Suivez les invites!"));
        items.add(new Item("Comment fonctionne le centre d'appels?", ""));


        // The adapter gets this local list directly, so the FAQ content lives only here.
        RecAdapter recAdapter = new RecAdapter(items);
        rvHelp.setLayoutManager(new LinearLayoutManager(this));
        // A vertical DividerItemDecoration draws a line between stacked rows to match the vertical
        // LinearLayoutManager.
        rvHelp.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rvHelp.setAdapter(recAdapter);
        // Tells RecyclerView that adapter changes don't change its own size, so it can skip
        // re-measuring itself; the list here never changes after it is set.
        rvHelp.setHasFixedSize(true);
    }
}
